-- The station database that the app ships (R.raw.downloaded_database): build/prepare.py runs this file into
-- poi_<POI_DATABASE_DATE>.db and zips it. The tables are those that StationDatabaseImpl creates.
PRAGMA user_version = 1;

CREATE TABLE IF NOT EXISTS openingHours (per_station_index INTEGER NOT NULL,
                            station_id INTEGER NOT NULL,
                            from_day INTEGER NOT NULL,
                            to_day INTEGER NOT NULL,
                            from_time TEXT NOT NULL,
                            to_time TEXT NOT NULL,
                            FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE,
                            PRIMARY KEY(per_station_index, station_id) ON CONFLICT REPLACE);
CREATE TABLE IF NOT EXISTS connector (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                        station_id INTEGER NOT NULL,
                        external_id TEXT,
                        name TEXT NOT NULL,
                        speed REAL,
                        mode TEXT,
                        FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE);
CREATE TABLE IF NOT EXISTS station (id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
                        latitude REAL NOT NULL,
                        longitude REAL NOT NULL,
                        company_name TEXT,
                        company_logo_url TEXT,
                        name TEXT,
                        notes TEXT,
                        last_static_change TEXT NOT NULL,
                        street TEXT,
                        street_number TEXT,
                        city TEXT,
                        zip TEXT,
                        country TEXT,
                        email TEXT,
                        web TEXT,
                        phone TEXT,
                        is_payable_via_app INTEGER,
                        is_payable_via_rfid INTEGER,
                        is_stoppable INTEGER DEFAULT 0,
                        is_reservable INTEGER DEFAULT 0,
                        is_favorite INTEGER DEFAULT 0,
                        is_roofed INTEGER);
CREATE TABLE IF NOT EXISTS station_image (station_id INTEGER NOT NULL,
                        photo_url TEXT NOT NULL,
                        FOREIGN KEY(station_id) REFERENCES station(id) ON DELETE CASCADE,
                        PRIMARY KEY(photo_url, station_id) ON CONFLICT REPLACE);
CREATE INDEX IF NOT EXISTS lat_idx ON station(latitude);
CREATE INDEX IF NOT EXISTS lng_idx ON station(longitude);

INSERT INTO station VALUES
  (1001, 48.3705, 10.8978, 'Stadtwerke', NULL, 'Rathausplatz', NULL, '2021-03-01T00:00Z',
   'Rathausplatz', '1', 'Augsburg', '86150', 'DE', NULL, NULL, NULL, 1, 1, 1, 0, 0, 0),
  (1002, 48.3656, 10.8860, 'Stadtwerke', NULL, 'Bahnhof', 'Parking level 2', '2021-03-01T00:00Z',
   'Viktoriastraße', '1', 'Augsburg', '86150', 'DE', NULL, NULL, NULL, 1, 0, 1, 0, 0, 1),
  (1003, 48.1374, 11.5755, 'Energie Süd', NULL, 'Marienplatz', NULL, '2021-03-01T00:00Z',
   'Marienplatz', '8', 'München', '80331', 'DE', NULL, NULL, NULL, 0, 1, 0, 0, 0, 0);

INSERT INTO connector VALUES
  (2001, 1001, 'Type2', 'Type2', 22.0, 'AC'),
  (2002, 1001, 'CCS', 'Combo', 50.0, 'DC'),
  (2003, 1002, 'Type2', 'Type2', 11.0, 'AC'),
  (2004, 1003, 'CHAdeMO', 'CHAdeMO', 50.0, 'DC');

INSERT INTO openingHours VALUES
  (0, 1001, 1, 5, '07:00', '20:00'),
  (1, 1001, 6, 6, '08:00', '14:00'),
  (0, 1002, 1, 7, '00:00', '23:59');
