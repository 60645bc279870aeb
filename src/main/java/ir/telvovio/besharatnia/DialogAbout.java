/*
 * Shows a dialog for one catalogue entry chosen by an index. The index picks the title and summary
 * from string arrays, an image from a fixed drawable list and an address from the links array.
 * onCreate fills the views and builds an intent for WebApps. onClick then either starts that
 * intent or sends a plain-text share chooser, and closes the dialog after either one. Those arrays
 * are matched only by position, so the same index must be in range for every one of them.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.aminb.maghzasab.R;

/**
 * A plain Dialog that handles its own clicks. The activity passed in supplies the resources and
 * assets, and is the context used to start other activities.
 */
public class DialogAbout extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Host activity. Every resource lookup, asset read and startActivity call in this dialog goes
	 * through it.
	 */
	public Activity c;
	public Dialog d;
	public Button com;
	/**
	 * The position shared by the titles, sumuary and links arrays and the drawable list. Nothing
	 * checks its range, so a value past the end of any of them throws in onCreate.
	 */
	int id;
	String[] links;
	SharedPreferences prefs;
	Typeface typeface;
	/**
	 * Built once in onCreate and started unchanged when the comente button is clicked.
	 */
	Intent nazarint;
	private WebView webView;
    private WebView webview;
	/**
	 * Only stores the activity and the index. Views are looked up later in onCreate, which runs
	 * when the dialog is first shown.
	 */
	public DialogAbout(Activity a,int ID) {
		super(a);
		
		this.c = a;
		this.id=ID;
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because window features can no longer be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        setContentView(R.layout.my_dialog);
        ImageView iv=findViewById(R.id.img);
        // Drawables listed in the same order as the string arrays, so resimage[id] is the icon for
        // Titles[id]. Inserting or removing an entry shifts every later icon out of step with its
        // title. The same ordered list appears in DialogExit, and the two must change together.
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
        		R.drawable.akarbordii,
        		};
        String[] Titles = c.getResources().getStringArray(R.array.titles);
        String[] summury = c.getResources().getStringArray(R.array.sumuary);
        com = findViewById(R.id.comente);
       Button sha = findViewById(R.id.share);
        TextView txtSummary = findViewById(R.id.txt_dia);
        TextView txtTitle = findViewById(R.id.please);
       
        com.setOnClickListener(this);
        sha.setOnClickListener(this);
        // Title and summary go through PersianReshape.reshape before display, as the fixed button
        // captions below do.
        txtTitle.setText(PersianReshape.reshape(Titles[id]));
        txtSummary.setText(PersianReshape.reshape(summury[id]));
        
       
        // Loads the shared typeface. It must run before the setTypeface calls below, because until
        // then the typeface field is still null.
        getFont();
        com.setText(PersianReshape.reshape("مشاهده ونصب"));
        com.setTypeface(typeface);
        
        sha.setText(PersianReshape.reshape("اشتراک گزاری"));
        sha.setTypeface(typeface);
        
        txtTitle.setTypeface(typeface);
        txtSummary.setTypeface(typeface);
       
        
        iv.setImageResource(resimage[id]);
        
        
        
        
        // Kept in a field because onClick reads links[id] again to build the share text.
        links = c.getResources().getStringArray(R.array.links);
        
        nazarint = new Intent(c, WebApps.class);
        
        // WebApps receives the entry's link under siteurl. Under appname it gets the raw title,
        // not the reshaped one shown in the dialog.
        nazarint.putExtra("siteurl",links[id]);
        
        nazarint.putExtra("appname",Titles[id]);
       
	}
	
	
	/**
	 * Reads the font asset path stored under the font preference, falling back to a bundled
	 * default path. It then loads that path from the app's assets. A stored path that names no
	 * asset makes createFromAsset throw, which ends onCreate.
	 */
	private void getFont() {
		prefs = PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext());
		String Fname =prefs.getString("font", "font/bkamranb.TTF");
		typeface = Typeface.createFromAsset(c.getAssets(), Fname);
	}

	@Override
	public void onClick(View v) {
		// Every branch ends at the dismiss call after the switch. The dialog therefore closes
		// after opening WebApps, after sharing, and also for any other view id.
		switch (v.getId()) {
		case R.id.comente:
			
			c.startActivity(nazarint);
			
			break;
		 case R.id.share:
	        	// The share text is a fixed line, then a fixed web address with links[id] appended
	        	// to its end. The chooser lets the user pick which app receives it.
	        	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);  
	        	sharingIntent.setType("text/plain");  
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "   "
);  
	        	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "برنامه را دانلود کن\n"
	        			+ "http://apps.example/?p="
	                    + links[id]);  
	        	c.startActivity(Intent.createChooser(sharingIntent, "  از طریق"
)); 
		// The share case has no break of its own; it reaches this label directly and leaves the
		// switch through this break.
		default:
			break;
		}
		dismiss();
	}
	
}
