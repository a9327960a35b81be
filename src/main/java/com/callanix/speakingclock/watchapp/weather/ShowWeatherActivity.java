/*
 * Shows a weather forecast list for a city passed in the launching intent, with a native ad below
 * it unless MyApplication.isInApp() returns true. onCreate sets the lazily inflated binding as the
 * content view, registers a LiveData observer on the view model and then asks the view model to
 * fetch weather for the city. Each Forecast the view model emits rebuilds the RecyclerView adapter
 * and hides the progress bar. The ad container and its label are hidden when the ad fails to load
 * or when no ad is requested.
 */
package com.callanix.speakingclock.watchapp.weather;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.callanix.speakingclock.watchapp.MyApplication;
import com.callanix.speakingclock.watchapp.R;
import com.callanix.speakingclock.watchapp.data.models.Forecast;
import com.callanix.speakingclock.watchapp.ui.activities.BaseActivity;
import com.callanix.speakingclock.watchapp.utils.preferences.AppPreference;
import com.callanix.speakingclock.watchapp.databinding.ShowWeatherBinding;
import com.callanix.speakingclock.watchapp.weather.viewmodel.WeatherViewModel;
import com.example.adssdk.native_ad.NativeAdType;
import com.example.adssdk.native_ad.NativeAdUtils;

import ads.settings.AdConfig;
import app.adapter.ForecastAdapter;
import app.databinding.NativeAdBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowWeatherActivity extends BaseActivity {

    /**
     * Inflated on first access rather than in the constructor, because getLayoutInflater needs the
     * activity to be attached to its context first.
     */
    private final Lazy binding;
    /**
     * Resolved through ViewModelProvider on first access, so the same WeatherViewModel instance is
     * returned for this activity across configuration changes.
     */
    private final Lazy viewModel;
    /**
     * onCreate always overwrites this with the intent extra or null, so the "London" fallback at
     * fetch time is the one that applies.
     */
    private String cityName = "London";
    private String apiKey = "YOUR_OPENWEATHER_API_KEY";
    public AppPreference viewModelFactory;

    public ShowWeatherActivity() {
        super();
        this.binding = LazyKt.lazy(
                new Function0<ShowWeatherBinding>() {
                    @Override
                    public final ShowWeatherBinding invoke() {
                        return ShowWeatherBinding.inflate(ShowWeatherActivity.this.getLayoutInflater());
                    }
                }
        );
        this.viewModel = LazyKt.lazy(
                new Function0<WeatherViewModel>() {
                    @Override
                    public final WeatherViewModel invoke() {
                        return new ViewModelProvider(ShowWeatherActivity.this).get(WeatherViewModel.class);
                    }
                }
        );
    }

    private final ShowWeatherBinding getBinding() {
        return (ShowWeatherBinding) binding.getValue();
    }

    private final WeatherViewModel getViewModel() {
        return (WeatherViewModel) viewModel.getValue();
    }

    private final void observeWeather() {
        // The observer is tied to this activity's lifecycle, so it only receives updates while the
        // activity is started and is removed when it is destroyed.
        this.getViewModel().getForecastLiveData().observe(this, new Observer<Forecast>() {
            @Override
            public final void onChanged(Forecast it) {
                Log.d("dataApp", "ForCast " + it.getList());
                Log.d("weatherLog", "Observed:All " + it);
                // A fresh layout manager and adapter are built for every emission; the previous
                // adapter is replaced, not updated.
                ShowWeatherActivity.this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(ShowWeatherActivity.this));
                // The adapter receives the "isWeather" preference flag, the preferences object,
                // the whole forecast and its item list.
                ForecastAdapter adapter = new ForecastAdapter(ShowWeatherActivity.this, getPreferences().getBoolean("isWeather", false), it, getPreferences(), it.getList());
                ShowWeatherActivity.this.getBinding().recyclerView.setAdapter(adapter);
                // The progress bar stays visible until the first forecast is delivered.
                ShowWeatherActivity.this.getBinding().progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        Bundle extras = this.getIntent().getExtras();
        // Both missing extras and a missing "cityname" key leave cityName null.
        this.cityName = extras != null ? extras.getString("cityname") : null;
        Log.d("weatherLog", "  " + this.cityName);
        this.observeWeather();
        WeatherViewModel weatherViewModel = this.getViewModel();
        String city = this.cityName;
        // With no "cityname" extra, for example, fetchWeather is called with "London" and the
        // apiKey field.
        if (city == null) {
            city = "London";
        }

        weatherViewModel.fetchWeather(city, this.apiKey);
        if (!MyApplication.isInApp()) {
            String adUnitId = this.getResources().getString(R.string.Native_ShowWeather);
            FrameLayout adContainer = this.getBinding().nativeAdContainer;
            TextView adsView = this.getBinding().adsView1;
            NativeAdBinding nativeAd = NativeAdBinding.inflate(this.getLayoutInflater());
            // The success and click callbacks do nothing; only the failure callback changes the
            // layout.
            new NativeAdUtils(this.getApplication(), "ShowWeatherActivity").loadNativeAd(adUnitId, AdConfig.INSTANCE.isNativeAdEnabled(),
                    adContainer, nativeAd.getRoot(), nativeAd.iconView, nativeAd.bodyText, nativeAd.headlineText, nativeAd.callToAction, null, null,
                    responseTime -> Unit.INSTANCE,
                    (error, responseTime) -> { adContainer.setVisibility(View.GONE); adsView.setVisibility(View.GONE); return Unit.INSTANCE; },
                    () -> Unit.INSTANCE, NativeAdType.DEFAULT_AD);
        } else {
            // No ad is requested in this branch, so the ad area and its label are hidden at once.
            this.getBinding().nativeAdContainer.setVisibility(View.GONE);
            this.getBinding().adsView1.setVisibility(View.GONE);
        }
    }
}
