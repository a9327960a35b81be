/*
 * Static app.R layout ids under the resources package. clockScreen and nativeAd share their names
 * with res.LayoutIds but point to other layouts, so the import decides which layout a caller gets.
 */
package resources;

import app.R;

public abstract class LayoutIds {
    public static int buttonPanel = R.layout.button_panel;
    public static int clockScreen = R.layout.clock_screen;
    public static int filterPanel = R.layout.filter_panel;
    public static int itemForecast = R.layout.item_forecast;
    public static int listLoading = R.layout.list_loading;
    public static int lottieButton = R.layout.lottie_button;
    public static int lottieImage = R.layout.lottie_image;
    public static int nativeAd = R.layout.native_ad;
    public static int recyclerList = R.layout.recycler_list;
    public static int shapeableCard = R.layout.shapeable_card;
    public static int wallpaperItem = R.layout.wallpaper_item;
}
