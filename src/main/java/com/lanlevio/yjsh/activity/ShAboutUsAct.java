/*
 * Builds the about screen: onCreate inflates the layout, finds the header and three rows, and
 * gives each a click listener built with this activity. It then reads the installed package's
 * versionName and shows it prefixed with "V". The header title is set in code, not taken from the
 * layout.
 */
package com.lanlevio.yjsh.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.yjframecom.yiji.frame.app.BaseActivity;
import com.lanlevio.yjsh.R;

public class ShAboutUsAct extends BaseActivity {
	
	private View rowOne;
	private View rowTwo;
	private View rowThree;
	private ImageView headerIcon;
	private TextView versionView;
	
	/**
	 * Fallback kept when the package lookup fails, so the screen still reads "V1.0.0".
	 */
	private String versionName = "1.0.0";

	private void showVersion() {
		versionView.setText("V" + versionName);
	}
	
	private void bindClicks() {
		headerIcon.setOnClickListener(new ShAboutUsCloseListener(this));
		rowOne.setOnClickListener(new ShAboutUsAdviceClickListener(this));
		rowTwo.setOnClickListener(new ShAboutUsLogoutClickListener(this));
		rowThree.setOnClickListener(new ShAboutUsWelcomeClickListener(this));
	}
	
	private void findViews() {
		rowOne = findViewById(R.id.rowOne);
		rowTwo = findViewById(R.id.rowTwo);
		versionView = (TextView) findViewById(R.id.version);
		rowThree = findViewById(R.id.rowThree);
		// The header is an included layout, so its icon and title are looked up inside it rather
		// than on the activity.
		View includeView = findViewById(R.id.aboutHeaderView);
		headerIcon = (ImageView) includeView.findViewById(R.id.headerIcon);
		headerIcon.setImageResource(R.drawable.ripple_arrow);
		TextView titleView = (TextView) includeView.findViewById(R.id.headerTitle);
		titleView.setText("关于我们");
	}
	
	private void loadVersionName() {
		try {
			// On NameNotFoundException the fallback stays and the error is only printed.
			versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_act);
		findViews();
		bindClicks();
		// findViews must come before bindClicks and showVersion, which use the views it assigns;
		// loadVersionName must come before showVersion, or the fallback is shown.
		loadVersionName();
		showVersion();
	}
}
