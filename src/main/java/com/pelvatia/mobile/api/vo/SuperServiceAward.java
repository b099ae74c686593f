/*
 * Immutable award record: a numeric id, a description, start and end dates, and a list of
 * SuperServiceAwardDetailsImage entries.
 */
package com.pelvatia.mobile.api.vo;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class SuperServiceAward implements Parcelable {
    public abstract int superServiceAwardDetailsId();

    public abstract String description();

    /**
     * Both dates are kept as raw strings and are not parsed into ThreeTenBP types as they are in
     * Review, so any format handling is left to whoever reads them.
     */
    public abstract String startDate();

    public abstract String endDate();

    public abstract List<SuperServiceAwardDetailsImage> images();

    /**
     * The last parameter is named superServiceAwardDetailsImages, and it fills the images
     * property.
     */
    public static SuperServiceAward create(
            int superServiceAwardDetailsId,
            String description,
            String startDate,
            String endDate,
            List<SuperServiceAwardDetailsImage> superServiceAwardDetailsImages) {
        return new AutoParcelGson_SuperServiceAward(
                superServiceAwardDetailsId,
                description,
                startDate,
                endDate,
                superServiceAwardDetailsImages);
    }
}
