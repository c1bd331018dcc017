package com.adyen.threeds2.internal.device.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.adyen.threeds2.internal.collector.base.CollectorException;
import com.adyen.threeds2.internal.collector.base.DataCollector;

import java.io.File;

/**
 * {@link DataCollector} implementation that provides the total storage size.
 */
public class TotalStorageProvider implements DataCollector {

    /**
     * Returns a boxed Long so the result fits the Object-based collector contract.
     */
    @Override
    public Object collect(final Context context) throws CollectorException {
        return readTotalBytes(context);

    }

    /**
     * @param context application {@link Context} to be used for access if needed
     * @return total bytes of the file system holding the data directory
     * @throws CollectorException on unsupported platform
     */
    public Long readTotalBytes(final Context context) throws CollectorException {
        // StatFs.getTotalBytes exists only from API 18, so older platforms report unsupported
        // instead of using the older block-count methods.
        if (Build.VERSION.SDK_INT >= 18) {
            // Measures the partition holding the data directory, not external storage, so the
            // total describes internal storage only.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Total capacity in bytes, for example 4096-byte blocks times 1000000 blocks gives
            // 4096000000.
            return stat.getTotalBytes();
        } else

            throw new CollectorException(CollectorException.ErrorCode.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);

    }

    @Override
    public String getName() {
        return d.a.a.a.a(482);
    }
}
