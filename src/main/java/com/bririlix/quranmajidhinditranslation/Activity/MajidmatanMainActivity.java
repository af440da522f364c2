/*
 * Splits the page count received in the intent into ranges of eight pages, inserts blank header
 * entries among them, and hands both to a recycler adapter together with the list kept by the
 * application object. A banner ad is attached in onCreate and passed the pause, resume and destroy
 * events. The adapter lives in a static field. On resume it redraws the two rows whose positions
 * are stored in the "check" preferences, and onDestroy clears it.
 */
package com.bririlix.quranmajidhinditranslation.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bririlix.quranmajidhinditranslation.Adapter.MajidmatanRecyclerAdapter;
import com.bririlix.quranmajidhinditranslation.Adapter.Majidmatanpagepojo;
import com.bririlix.quranmajidhinditranslation.R;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLifeCycle;
import com.bririlix.quranmajidhinditranslation.adhelper.MajidmatanBannerLoader;

import java.util.ArrayList;
import java.util.Objects;

public class MajidmatanMainActivity extends AppCompatActivity {
    /**
     * Assigned only when onCreate gets through without an exception, so onResume tests it for null
     * before redrawing rows.
     */
    @SuppressLint("StaticFieldLeak")
    public static MajidmatanRecyclerAdapter adapter;
    /**
     * Opened in onCreate on the "check" file; onResume reads the "prevpos" and "pos" row positions
     * from it, each defaulting to 0.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Number of pages grouped into one list cell, and also the threshold that index is compared
     * with to drop the final cell.
     */
    public static int pagepercell = 8;
    TextView actionBarTitle;
    private RelativeLayout bannerLayout;
    MajidmatanMyApplication application;
    Toolbar toolbar;
    RecyclerView recyclerView;
    ArrayList<Object> data,pages=new ArrayList<>(),items=new ArrayList<>();
    ArrayList<Integer> headerPositions=new ArrayList<>();
    /**
     * Starts at 1; when it is at least pagepercell, onCreate removes the last page range from the
     * list.
     */
    public static int index=1;
    int last=0;
    String name="";
    ProgressDialog progressDialog;
    int isheaderadded=0,counter=0,count=0;
    /**
     * Ranges between header markers after the first marker, which comes after only two ranges.
     */
    int headerInterval=20;
    @SuppressLint({"NewApi", "SetTextI18n", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.majidmatanactivity_main);
       try{ toolbar =  findViewById(R.id.toolbarmain);

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        application =(MajidmatanMyApplication)getApplicationContext();
        loadBanner();
        // The extra is reduced by 2 and then used as an inclusive last index, so a value of 20
        // covers indices 0 to 18, which is 19 pages. A missing extra gives -2, and no ranges are
        // built.
        last=getIntent().getIntExtra("pages",0);
        last-=2;
        name=getIntent().getStringExtra("name");
        sharedPreferences=getSharedPreferences("check",MODE_PRIVATE);
        TextView textView=findViewById(R.id.toolbartext);
        textView.setText(name);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(name);
        pages.clear();
        int pageno, i, start;
         pageno=0;
            i=0;
            start=0;
            // Walks indices 0..last and closes a range every pagepercell pages; with last 18, the
            // ranges (0,7) and (8,15) close inside the loop, leaving pageno at 3 for the tail.
            while (i<=last){
                pageno++;
                if(pageno==pagepercell){
                    pages.add(new Majidmatanpagepojo(start,i));
                    start=i+1;
                    pageno=0;
                }
                i++;
            }
            // Adds the partial tail, (16,18) in that example; when the count divides evenly,
            // pageno is 0 and no empty range is added.
            if(pageno!=0)
                pages.add(new Majidmatanpagepojo(start,last));
            // With index 8 or more the last range is dropped; if no ranges were built, remove(-1)
            // throws and the catch below closes the screen.
            if(index!=0&&pages!=null){
                if(index>=pagepercell){
                    pages.remove(pages.size()-1);
                }
            }
                recyclerView = findViewById(R.id.recycler);
                data=new ArrayList<>();
                LinearLayoutManager layoutManager=new LinearLayoutManager(MajidmatanMainActivity.this);
                recyclerView.setLayoutManager(layoutManager);
                // From here the action bar shows only the custom layout, so the title set above is
                // covered by the action_bar_title view inside it, which is looked up by name and
                // filled from the activity title.
                getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.majidmatanactionbar);
                actionBarTitle =  findViewById(getResources().getIdentifier("action_bar_title", "id", getPackageName()));
                actionBarTitle.setText(""+getTitle());
                // Replaces the empty list created a few lines up with the application's shared
                // list, which is null if setData was never called.
                data=application.getData();

            // Copies the ranges into items, adding an empty string as a header marker and
            // recording its index. The first marker lands at index 2 after two ranges; later ones
            // come after every 20 ranges, at 23, 44 and so on.
            for (int i1 = 0; i1 < pages.size(); i1++) {
                items.add(pages.get(i1));
                counter++;
                count++;
                if (isheaderadded == 0) {
                    if (counter == 2) {
                        headerPositions.add(count);
                        items.add("");
                        counter = 0;
                        isheaderadded += 1;
                    }
                } else {
                    if (counter == headerInterval) {

                        // The extra increment counts the marker itself; the first branch needs
                        // none because count already equals the list size there.
                        count++;
                        headerPositions.add(count);
                        items.add("");
                        counter = 0;

                    }
                }
            }

            // The adapter gets both the interleaved items and the marker positions, so the two
            // must stay in step if either loop changes.
            adapter=new MajidmatanRecyclerAdapter(MajidmatanMainActivity.this,data,items,headerPositions, Glide.with(MajidmatanMainActivity.this));
               // Keeps as many off-screen views cached as there are rows, so rows scrolled away
               // are reused without rebinding.
               recyclerView.setItemViewCacheSize(adapter.getItemCount());
                recyclerView.setAdapter(adapter);
           }catch (Exception ex){
           // Any exception in the setup above shows a message and leaves through the back action.
           Toast.makeText(MajidmatanMainActivity.this, "Something Wrong, Try Again", Toast.LENGTH_LONG).show();
           onBackPressed();
       }
        }

    private void loadBanner() {
        bannerLayout = findViewById(R.id.rlBannerMain);
        MajidmatanBannerLoader.build(this, bannerLayout);
    }

    @Override
    protected void onDestroy() {
        MajidmatanStartActivity.customAdClicked=false;
        // The static adapter holds this screen, so it goes with it.
        adapter = null;
        super.onDestroy();
        MajidmatanBannerLifeCycle.onDestroy(bannerLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MajidmatanBannerLifeCycle.onPause(bannerLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MajidmatanBannerLifeCycle.onResume(bannerLayout);
        MajidmatanStartActivity.customAdClicked = false;
        if(adapter!=null) {
            // Redraws only the two rows saved under prevpos and pos, both falling back to row 0.
            adapter.notifyItemChanged(sharedPreferences.getInt("prevpos", 0));
            adapter.notifyItemChanged(sharedPreferences.getInt("pos", 0));
        }
    }
}
