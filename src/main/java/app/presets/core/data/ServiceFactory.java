package app.presets.core.data;

import android.os.Handler;
import android.os.Looper;

import com.belbetor.presets.R;

import app.presets.context.AppContext;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server address is the server_url setting, which the system
 * property "presets.server" overrides.
 */
public class ServiceFactory {

    public static <T> T create(Class<T> service) {
        String baseUrl = System.getProperty("presets.server", AppContext.getInstance().getString(R.string.server_url));
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
