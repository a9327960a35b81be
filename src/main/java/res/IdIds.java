/*
 * Static copies of five app.R view ids: the close and proceed buttons and the temperature-format
 * radio controls.
 */
package res;

import app.R;

public abstract class IdIds {
    public static int closeButton = R.id.closeButton;
    public static int proceedButton = R.id.proceedButton;
    public static int radioCelsius = R.id.radioCelsius;
    public static int radioFahrenheit = R.id.radioFahrenheit;
    public static int radioGroupTempFormat = R.id.radioGroupTempFormat;
}
