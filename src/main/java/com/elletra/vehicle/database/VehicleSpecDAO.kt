/*
 * Stores and reads the brand, model and variant catalogue. insertBrands clears the tables and
 * walks each listing down to its variants inside one transaction. getBrands reads one joined row
 * per variant and groups the rows back into brands, models and variants.
 */
package com.elletra.vehicle.database

import app.vehicle.catalog.BrandListing
import app.vehicle.catalog.ModelListing
import app.vehicle.catalog.VehicleBrand
import app.vehicle.catalog.VehicleModel
import app.vehicle.catalog.VehicleVariant

class VehicleSpecDAO(private val vehicleSpecQueries: VehicleSpecQueries) {
    /*reads VehicleSpecs and maps them to Brandlistings*/
    fun getBrands(): List<BrandListing> {

        // Each row repeats its brand and model fields, so grouping is needed to rebuild the tree.
        val models = vehicleSpecQueries.getAllSpecs().executeAsList()

        // groupBy keeps keys in first-seen order, so brands and models follow row order; for
        // example, rows (b1,m1,v1), (b1,m1,v2), (b1,m2,v3) give brand b1 with model m1 holding v1
        // and v2, and model m2 holding v3.
        return models
            .groupBy { spec -> spec.brandId }/*Map<Brand.id[spec]>*/
            .map { (_, brandToVariants) ->
                /*Parse Brands*/

                brandToVariants.first().run {
                    // first() cannot fail because groupBy never yields an empty group; the brand
                    // name comes from its first row.
                    BrandListing(
                        VehicleBrand(
                            brandId,
                            brandName
                        ),
                        brandToVariants
                            .groupBy { spec -> spec.modelId }/*Map<Model.id[spec]>*/
                            .map { (_, modelVariants) ->
                                /*Parse Model*/

                                val nextModel = modelVariants.first().run {
                                    VehicleModel(
                                        modelId,
                                        modelName,
                                        modelPicUrl
                                    )
                                }

                                // Variants are rebuilt with empty lists, so their third field is
                                // not restored from storage.
                                ModelListing(
                                    nextModel/*Parse variants*/,
                                    modelVariants.map { variant ->
                                        VehicleVariant(variant.variantId, variant.variantName, listOf())
                                    }
                                )
                            }
                    )
                }
            }
    }

    /**
     * An empty list leaves the catalogue empty after deleteAll.
     */
    fun insertBrands(brands: List<BrandListing>) {
        vehicleSpecQueries.transaction {
            vehicleSpecQueries.deleteAll()
            brands.forEach {
                val (brand, models) = it
                vehicleSpecQueries.insertBrand(brand.id, brand.name)

                models.forEach {
                    val (model, variants) = it
                    // The brand id is passed as the model's brandId, which ties the model to its
                    // brand.
                    vehicleSpecQueries.insertModel(
                        model.id,
                        model.name,
                        model.defaultPicUrl,
                        brand.id,
                    )

                    // Only id, name and model id are stored; the variant's list is dropped.
                    variants.forEach {
                        vehicleSpecQueries.insertVariant(it.id, it.name, model.id)
                    }
                }
            }
        }
    }
}
