/*
 * Shows a screen whose yes button ends the whole task and whose no button, like Back, closes only
 * this screen. A text line on the screen opens a fixed web address in an external viewer. On
 * creation it also picks a random catalogue index and shows that entry's title and icon with
 * repeating animations. Tapping the title opens DialogAbout for the same index. The index is kept
 * in newrnd so the click handler, which runs later, reads the value chosen in onCreate.
 */
package ir.telvovio.besharatnia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;

import ir.aminb.maghzasab.R;

import java.util.List;
import java.util.Random;

/**
 * Implements AnimationListener only for animBounce. All three callbacks are empty, so the bounce
 * triggers no follow-up work.
 */
public class DialogExit extends Activity implements Animation.AnimationListener {
	public LinearLayout llaa;
	int D = 0;
	Animation animBounce;
	Typeface typeface;
	ImageView androidImageView;
	TextView tv ;
	TextView tt ;
	TextView anim;
	private List<Contact> list;
	SharedPreferences prefs;
	Animation performAnimation;
	Animation performAnimation2;
	View ic;
	/**
	 * Random index chosen in onCreate and read by the title's click handler. It stays 0 if loading
	 * the titles fails before the draw.
	 */
	int newrnd=0;
 

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_exit);

		Button yes = findViewById(R.id.yes);
		Button no = findViewById(R.id.no);
		Button nazar = findViewById(R.id.nazar);
		// Created on the main thread, so the posted runnable runs on the UI thread, where the star
		// view may be animated.
		Handler handler = new Handler();
		final LinearLayout starr = findViewById(R.id.star);

		// wobble the star view after a short delay
		for (int i = 1; i < 2; i++) {
			handler.postDelayed(new Runnable() {
				@SuppressLint("NewApi")
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void run() {

					// Rotates through 0, 10, -10, 6, -6, 3, -3 and back to 0 degrees over 1200 ms.
					// Each swing is smaller than the one before, and the view ends level.
					ObjectAnimator.ofFloat(starr, "rotation", 0, 10, -10, 6, -6, 3, -3, 0).setDuration(1200).start();
				}
			}, i * 1300);

		}

		TextView rate = findViewById(R.id.txt_dialoge);

		rate.setText(PersianReshape.reshape("نظربه برنامه فراموش نشه(اینجا)"));

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// Uses the same font preference key and default asset path as DialogAbout.getFont, so both
		// screens draw with the chosen typeface.
		typeface = Typeface.createFromAsset(getAssets(), prefs.getString("font", "font/bkamranb.TTF"));
		rate.setTypeface(typeface);

		yes.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                // finishAffinity ends this activity and every activity below it with the same
                // affinity in the task, not only this screen.
                finishAffinity();
                overridePendingTransition(R.anim.enter_to_down, R.anim.enter_to_down);
            }
        });

		no.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
            	
            	 finish();
                 // Closes only this screen. The drop animations apply to the transition back to
                 // the previous activity.
                 overridePendingTransition(R.anim.enter_dropin, R.anim.exit_dropout);
            
            }
        });
		 rate.setOnClickListener(new View.OnClickListener() {
	         
	            @Override
	            public void onClick(View arg0) {
	            	
	            	 // Opens a fixed web address with whatever app handles ACTION_VIEW. If no app
	            	 // can handle it, startActivity throws ActivityNotFoundException.
	            	 startActivity(new Intent(Intent.ACTION_VIEW, 
	            			 Uri.parse("https://apps.example/?p=836")));
	            
	            }
	        });
		 

		performAnimation = AnimationUtils.loadAnimation(this,R.anim.animnotifi); 
		// Six repeats after the first run, so the icon animation plays seven times in total.
		performAnimation.setRepeatCount(6);
		
		performAnimation2 = AnimationUtils.loadAnimation(this, R.anim.animnotifii); 
		// The title animation repeats a hundred times, so it runs far longer than the icon's.
		performAnimation2.setRepeatCount(100);
		
		animBounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
		animBounce.setAnimationListener(this);
		anim = findViewById(R.id.animm);
		 // Any exception in this block, such as a titles array shorter than the drawn index, is
		 // caught and ignored. In that case the title text stays unset, and newrnd keeps whatever
		 // value it held when the exception occurred.
		 try {
			 final String[] Titles = getResources().getStringArray(R.array.titles);
			 
	    int minimum = 0;
	    Random rn = new Random();
	    // The bound for nextInt is 125 + 36 - 0 + 1 = 162, so i and newrnd fall in 0..161. Both
	    // the titles array and the drawable list need at least 162 entries for every draw to be
	    // valid.
	    int n = 125+36 - minimum + 1;
	    int i = rn.nextInt(n) + minimum;
	    newrnd = minimum + i;
	    // Writes the chosen index to standard output, which Android sends to the system log.
	    System.out.println("sss"+newrnd);
	    anim.setText(Titles[newrnd]);
		 }
	    catch (Exception e) {
		    	
		    }
		 ImageView ivico=findViewById(R.id.icocc);
		 
		 // The same ordered drawable list as in DialogAbout. Entry newrnd must match
		 // Titles[newrnd] both here and in the dialog opened from this screen.
		 int[] resimage = {
	        		R.drawable.bankromann,
	        		R.drawable.lanterr,
	        		R.drawable.loghatmoein,
	        		R.drawable.unfolloww,
	        		R.drawable.jetbrowserr,
	        		R.drawable.romann,
	        		R.drawable.caferomann,
	        		R.drawable.pakhsh_zendee,
	        		R.drawable.telegramm,
	        		R.drawable.nodbehh,
	        		R.drawable.salavate_khasee,
	        		R.drawable.doaahdd,
	        		R.drawable.sherakk,
	        		R.drawable.ziarat_ashooraa,
	        		R.drawable.dlinstaa,
	        		R.drawable.dicfa2enn,
	        		R.drawable.arameshsabzz,
	        		R.drawable.flaplock,
	        		R.drawable.qurankarimm,
	        		R.drawable.zarbolmasalhayequranii,
	        		R.drawable.mafatihh,
	        		R.drawable.filterscreenn,
	        		R.drawable.payamakquranii,
	        		R.drawable.plucklock,
	        		R.drawable.taghvimm,
	        		R.drawable.sokhananbozorgann,
	        		R.drawable.keykshirinii,
	        		R.drawable.kamikhandee,
	        		R.drawable.apkmanagerr,
	        		R.drawable.ghazaheye_daryaeii,
	        		R.drawable.gosh_halgh_binii, 
	        		R.drawable.ghazaheyeforiee,
	        		R.drawable.qurann,
	        		R.drawable.dastyar_nett,
	        		R.drawable.old_phone_dialerr,
	        		R.drawable.oldphone_screenlockk,
	        		R.drawable.noor_browserr,
	        		R.drawable.wallpaperr,
	        		R.drawable.gallery_app_lockk,
	        		R.drawable.rsss,
	        		R.drawable.hamrahe_mann,
	        		R.drawable.torchh,
	        		R.drawable.widgetclockk,
	        		R.drawable.apphistoree,
	        		R.drawable.filemanagerr,
	        		R.drawable.elanlockk,
	        		R.drawable.battery,
	        		R.drawable.dastyarcopy,
	        		R.drawable.widgetlockk,
	        		R.drawable.ramboosterr,
	        		R.drawable.ugaa,
	        		R.drawable.gameahkamm,
	        		R.drawable.ezterabb,
	        		R.drawable.filmm,
	        		R.drawable.bazigarzann,
	        		R.drawable.bazigarmardd,
	        		R.drawable.mohitzendegimann,
	        		R.drawable.ravanshenasikodakann,	
	        		R.drawable.moudshenasii,
	        		R.drawable.saladtorshisoss,
	        		R.drawable.hesadatt,
	        		R.drawable.dezamann,
	        		R.drawable.smsmahdavii,
	        		R.drawable.ravabet_fardii,
	        		R.drawable.dtalerzhii,
	        		R.drawable.dulabii,
	        		R.drawable.bimarihayeghodadii,
	        		R.drawable.giyahan_darooeii,
	        		R.drawable.bofuni,
	        		R.drawable.mavadmoghazii,
	        		R.drawable.anatomii,
	        		R.drawable.quransezabanee,
	        		R.drawable.bimarihayeghodadii,
	        		R.drawable.charbihaa,
	        		R.drawable.chashmm,
	        		R.drawable.maherajabb,
	        		R.drawable.shabarezoohaa,
	        		R.drawable.dastgahgovareshh,
	        		R.drawable.etemadbenafss,
	        		R.drawable.diabett,
	        		R.drawable.kasbokarr,
	        		R.drawable.adatharaftarhaa,
	        		R.drawable.modarastegii,
	        		R.drawable.taabirkhaabb,
	        		R.drawable.bardarii,
	        		R.drawable.shakhsiatt,
	        		R.drawable.ghessehaa,
	        		R.drawable.safarr,
	        		R.drawable.quranayebeayee,
	        		R.drawable.zekrshomarr,
	        		R.drawable.maghzasabb,
	        		R.drawable.darshayekotahh,
	        		R.drawable.smsnourozz,
	        		R.drawable.alakii,
	        		R.drawable.vitaminhaa,
	        		R.drawable.ayatalkorsii,
	        		R.drawable.totiyayedidegann,
	        		R.drawable.khorakihaa,
	        		R.drawable.saratann,
	        		R.drawable.masrafdaroo,
	        		R.drawable.afsordegii,
	        		R.drawable.zangpishh,
	        		R.drawable.zangkhorr,
	        		R.drawable.dahandandann,
	        		R.drawable.toheedmafzal,
	        		R.drawable.majmaalbayann,
	        		R.drawable.metafizikmediteyshenn,
	        		R.drawable.razhayejavanii,
	        		R.drawable.khabb,
	        		R.drawable.hamechizghalbb,
	        		R.drawable.afzayeshghadd,
	        		R.drawable.almizann,
	        		R.drawable.dpezeshkii,
	        		R.drawable.feyzalalamm,
	        		R.drawable.sabkzendegii,
	        		R.drawable.mafahimquranii,
	        		R.drawable.sargarmi,	
	        		R.drawable.maharathaye_zendegi,
	        		R.drawable.soalattafsirr,
	        		R.drawable.khasaess,
	        		R.drawable.aeinhamsardarii,
	        		R.drawable.rszz,
	        		R.drawable.moshaverekhh,
	        		R.drawable.moharamm,
	        		R.drawable.ravanshenasizz,
	        		R.drawable.hekayatt,
	        		R.drawable.savabb,
	        		R.drawable.bimarihaa,
	        		R.drawable.haghalyaghinn,
	        		R.drawable.azelmbedanimm,
	        		R.drawable.daroapp,
	        		R.drawable.tarikhislamm,
	        		R.drawable.merajalsaadee,
	        		R.drawable.rezhimvataghziee,
	        		R.drawable.elmii,
	        		R.drawable.erfann,
	        		R.drawable.olumquranii,
	        		R.drawable.khanedarii,
	        		R.drawable.moopostt,
	        		R.drawable.gomomii,
	        		R.drawable.mshoghli,
	        		R.drawable.ahkam,
	        		R.drawable.gqurani,
	        		R.drawable.maharathaye_zendegi,
	        		R.drawable.ezdevajvakhanevade,
	        		R.drawable.gmazhabi,
	        		R.drawable.bekhanid_bedanid,
	        		R.drawable.metafizik,
	        		R.drawable.mahdaviat,
	        		R.drawable.eynalhayat,
	        		R.drawable.montahiolamal,
	        		R.drawable.hayatolqolub,
	        		R.drawable.tanasobandam,
	        		R.drawable.ezdevaj,
	        		R.drawable.heliyatolmotaghin,
	        		R.drawable.moad,
	        		R.drawable.drhamrah,
	        		R.drawable.forough,
	        		R.drawable.manav,
	        		R.drawable.olama,
	        		R.drawable.tafsir,
	        		R.drawable.adiyeezkarr,
	        		R.drawable.akarbordii
	        		};
		 
		 // The icon and the title shown on screen share the index newrnd, which is drawn once each
		 // time the screen is created.
		 ivico.setImageResource(resimage[newrnd]);
		  final View ic = findViewById(R.id.llaa);
		    ivico.startAnimation(performAnimation);
		    anim.startAnimation(performAnimation2);
		    // The view is made visible before the bounce starts, because an invisible view would
		    // run the animation without drawing it.
		    ic.setVisibility(View.VISIBLE);
	        ic.startAnimation(animBounce);
	        
		 anim.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View arg0) {
	            
	          // Passes this activity and the index picked above. DialogAbout reads all of its data
	          // by that index, so it shows the same entry's title, summary, icon and link.
	          DialogAbout cd = new DialogAbout(DialogExit.this, newrnd);
			cd.show();
	            }
	            
	        });
		
	}

	/**
	 * Brings the home screen forward with a HOME intent in a new task, then finishes this
	 * activity. It does not itself finish the app's other activities.
	 */
	public void quit() {
		final Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(startMain);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back does the same as the no button: it closes only this screen with the drop
		// transitions.
		finish();
		overridePendingTransition(R.anim.enter_dropin, R.anim.exit_dropout);
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
	
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
}
