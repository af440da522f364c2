/*
 * Runs a splash screen that, when a network connection is present, fetches two text payloads in
 * turn and turns them into shared app state before moving on. onCreate clears the static image
 * lists and calls loadImages. loadImages waits about a second on an IO thread, then on the main
 * thread sends a Volley GET to customurl() and parses the first data string into image records.
 * When that delay stream completes, loadConfig waits another second and fetches url(), whose first
 * data string is split into ad ids, an update flag and a list handed to the application object.
 * Only a successful config parse moves on, to an update screen or a start screen.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bririlix.quranmajidhinditranslation.Adapter.Majidmatandatapojo;
import com.bririlix.quranmajidhinditranslation.Pojo.MajidmatanImagePojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanMyAdsIds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MajidmatanSplashActivity extends AppCompatActivity {

    /**
     * Log tag used by most log calls here; loadConfig's parse handler writes the same literal
     * directly.
     */
    public static String TAG = "zzzz";
    /**
     * Static, so parsed image records stay reachable from other classes after this activity
     * finishes; onCreate clears it before each load, and loadImages appends one entry per record
     * that has a separator.
     */
    public static List<MajidmatanImagePojo> imagePojos = new ArrayList<>();
    /**
     * Gets the trimmed third field only from image records with exactly three fields, so it can be
     * shorter than imagePojos.
     */
    public static List<String> imagepojoname = new ArrayList<>();
    MajidmatanMyApplication myApplication;
    /**
     * Rebuilt in loadConfig from the list field and passed to the application object through
     * setData.
     */
    ArrayList<Object> dataItems;
    private MajidmatanMyAdsIds adsIds;
    /**
     * Starts empty, so loadConfig navigates only once the config's ninth field has been read into
     * it.
     */
    private String updateFlag = "";
    /**
     * Holds both one-second delay subscriptions; the Volley requests are not part of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network, a null result, gives false.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Defers work until subscription, so the one-second sleep runs on the subscribing scheduler,
     * here the IO thread, and then emits one value. The caller ignores the emitted string and uses
     * the stream only as a delay before onNext and onComplete.
     */
    static Observable<String> createImageSource() {
        return Observable
                .defer(new Supplier<ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> get() throws Throwable {

                        SystemClock.sleep(1000);

                        return Observable.just("one");
                    }
                });
    }

    /**
     * Same one-second deferred delay as createImageSource, used here to start the config fetch.
     */
    static Observable<String> createUrlSource() {
        return Observable
                .defer(new Supplier<ObservableSource<? extends String>>() {
                    @Override
                    public ObservableSource<? extends String> get() throws Throwable {

                        SystemClock.sleep(1000);

                        return Observable.just("one");
                    }
                });
    }

    /**
     * Because of observeOn, onNext and onComplete run on the main thread, so the Volley queue is
     * created and the config step is started there.
     */
    void loadImages() {
        disposables.add(createImageSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NotNull String s) {

                        // Each call builds a new request queue; Volley delivers the response and
                        // error callbacks on the main thread.
                        RequestQueue queue = Volley.newRequestQueue(MajidmatanSplashActivity.this);
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, customurl(),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject object = new JSONObject(response);

                                            JSONArray dataArray = object.getJSONArray("data");
                                            // Only the first element of the data array is read; if
                                            // data is missing or empty, the JSONException is
                                            // caught below and nothing is added.
                                            String imageData = dataArray.getString(0);

                                            if (imageData != null && imageData.length() != 0) {
                                                // Records are separated by a literal "^^";
                                                // Pattern.quote keeps the carets from being read as
                                                // regex anchors.
                                                String[] records = imageData.split(
                                                        Pattern.quote("^^"));
                                                if (records.length != 0) {
                                                    for (String record : records) {
                                                        String[] fields = record.split(
                                                                Pattern.quote("**"));
                                                        // A record without a "**" separator is skipped.
                                                        if (fields.length > 1) {
                                                            // With exactly three fields, for example "x**y**z",
                                                            // the pojo gets ("y", "x", "z") and imagepojoname
                                                            // gets "z" trimmed; two fields, or more than three,
                                                            // pass only the first two, swapped the same way.
                                                            if (fields.length == 3) {
                                                                imagePojos.add(
                                                                        new MajidmatanImagePojo(fields[1], fields[0],
                                                                                fields[2]));
                                                                imagepojoname.add(fields[2].trim());
                                                            } else {
                                                                imagePojos.add(
                                                                        new MajidmatanImagePojo(fields[1], fields[0]));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        } catch (JSONException e) {
                                            // A parse failure only prints the trace, and a request
                                            // error is only logged; the records added so far stay
                                            // in the lists either way.
                                            e.printStackTrace();
                                        }

                                    }
                                }, error -> Log.d(TAG, "onErrorResponse: " + error.getMessage()));
                        queue.add(stringRequest);
                    }

                    @Override
                    public void onComplete() {
                        // Runs right after onNext has queued the image request, so the config
                        // fetch starts without waiting for the image response.
                        Log.d(TAG, "onComplete()");
                        loadConfig();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // If the delay stream fails, it is only logged, and loadConfig is never
                        // called.
                        Log.e(TAG, "onError()", e);
                    }
                }));
    }

    /**
     * Called only from loadImages' onComplete; it fetches the config and is the only place that
     * leaves the splash screen by navigation.
     */
    void loadConfig() {
        disposables.add(createUrlSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NotNull String s) {

                        RequestQueue queue = Volley.newRequestQueue(MajidmatanSplashActivity.this);

                        StringRequest stringRequest = new StringRequest(Request.Method.GET, url(),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {

                                            JSONObject object = new JSONObject(response);

                                            JSONArray dataArray = object.getJSONArray("data");
                                            String config = dataArray.getString(0);

                                            // The config string must hold at least eleven fields
                                            // separated by "****": indices 0 to 7 are ad ids, 8 is
                                            // the update flag, 9 the Qureka URL and 10 the data
                                            // list. A shorter string throws
                                            // ArrayIndexOutOfBoundsException, which the handler
                                            // below catches.
                                            String[] fields = config.split("\\*\\*\\*\\*");


                                            // The setters run in order, so a config with, say,
                                            // five fields stores the first five ids in adsIds
                                            // before fields[5] throws.
                                            adsIds.setAdMobAppOpen(fields[0]);
                                            adsIds.setAdMobBanner(fields[1]);
                                            adsIds.setAdMobInter(fields[2]);
                                            adsIds.setAdMobNative(fields[3]);
                                            adsIds.setFbBanner(fields[4]);
                                            adsIds.setFbInter(fields[5]);
                                            adsIds.setFbNative(fields[6]);
                                            adsIds.setStartAppId(fields[7]);
                                            updateFlag = fields[8];
                                            adsIds.setQurekaURL(fields[9]);


                                            // List entries are split on "^^" through an escaped
                                            // regex; an empty fields[10] yields one empty entry,
                                            // which then throws at parts[1].
                                            String[] entries = fields[10].split("\\^\\^");
                                            // Only the app-open id is saved, under key "appOpen"
                                            // in the private file "sharedPrefFile"; the other ids
                                            // are only passed to adsIds.
                                            SharedPreferences pref = getSharedPreferences("sharedPrefFile", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = pref.edit();
                                            Log.e("zzz", "Appopen" + adsIds.getAdMobAppOpen());
                                            editor.putString("appOpen", adsIds.getAdMobAppOpen());
                                            editor.apply();
                                            editor.commit();

                                            myApplication = (MajidmatanMyApplication) getApplicationContext();


                                            dataItems = new ArrayList<>();
                                            for (String entry : entries) {
                                                // Each list entry must split into at least three
                                                // parts, for example "a**b**c" gives ("a", "b",
                                                // "c"). A shorter entry throws before setData is
                                                // reached, into the handler below.
                                                String[] parts = entry.split("\\*\\*");
                                                // Entries with more than three parts keep only the
                                                // first three.
                                                dataItems.add(new Majidmatandatapojo(parts[0], parts[1],
                                                        parts[2]));
                                            }
                                            // Reached only after every entry has parsed, so a bad
                                            // entry leaves setData uncalled for this run.
                                            myApplication.setData(dataItems);


                                            // Navigation happens only here. If the flag is empty,
                                            // the splash screen stays open with nothing started;
                                            // if parsing fails or the request errors, it says so
                                            // and closes.
                                            if (!updateFlag.isEmpty()) {
                                                // The comparison is exact and case-sensitive: any
                                                // other non-empty flag, for example "no" or "Yes",
                                                // opens the start screen.
                                                if (updateFlag.equals("yes")) {
                                                    Intent intent = new Intent(MajidmatanSplashActivity.this, MajidmatanUpdateActivity.class);
                                                    startActivity(intent);
                                                    // Calling finish after startActivity keeps the back
                                                    // button from returning to the splash screen.
                                                    finish();
                                                } else {
                                                    Intent intent = new Intent(MajidmatanSplashActivity.this, MajidmatanStartActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }

                                        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                            Log.d("zzzz", "excep==" + e.getMessage());
                                            Toast.makeText(MajidmatanSplashActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
                                            finish();
                                        }
                                    }
                                }, error -> {
                                    Log.d(TAG, "onErrorResponse:" + error.getMessage());
                                    Toast.makeText(MajidmatanSplashActivity.this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
                                    finish();
                                });

                        queue.add(stringRequest);
                    }

                    @Override
                    public void onComplete() {
                        // Nothing follows here; navigation waits for the Volley response.
                        Log.d(TAG, "onComplete()");
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed delay stream sends no request and leaves the screen open.
                        Log.e(TAG, "onError()", e);
                    }
                }));
    }

    /**
     * Order matters: adsIds is set before loadConfig's response uses it, and the static lists are
     * cleared before loadImages appends, so a second launch in the same process does not duplicate
     * records.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_splash);
        adsIds = MajidmatanMyAdsIds.getInstance();
        myApplication = (MajidmatanMyApplication) getApplicationContext();


        if (isNetworkConnected())
        {
            MajidmatanSplashActivity.imagePojos.clear();
            MajidmatanSplashActivity.imagepojoname.clear();
            loadImages();
        } else
        {
            // With no connection nothing is fetched and the activity closes at once.
            Toast.makeText(this, "Please Check Your Connection.", Toast.LENGTH_LONG).show();
            MajidmatanSplashActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a delay still pending, so no request is sent for a screen that is gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Return the request addresses used by loadConfig and loadImages.
     */
    public native String url();
    public native String customurl();
    static {
        // Runs when the class initialises, so the native library is loaded before onCreate can
        // call url or customurl.
        System.loadLibrary("native-lib");
    }
}
