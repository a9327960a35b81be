/*
 * Holds the result of loading online clocks. It carries either the list Gson reads from the
 * "main_category" key or the Throwable that stopped the load, and each is set by its own
 * constructor.
 */
package com.callanix.speakingclock.watchapp.ui.clocks_online;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public final class JSONExternalArray {

    @SerializedName("main_category")
    @Expose
    private List<OnlineClockData> mainCategory = null;





    public JSONExternalArray(List<OnlineClockData> mainCategory)
    {
        super();
        this.mainCategory = mainCategory;
    }

    public JSONExternalArray(Throwable throwable)
    {
        super();
        this.error = throwable;
    }



    /**
     * Null when built from a list, just as mainCategory is null when built from an error.
     */
    private Throwable error=null;

    public final Throwable getError() {
        return this.error;
    }

    public final List<OnlineClockData> getMainCategory() {
        return mainCategory;
    }
}
