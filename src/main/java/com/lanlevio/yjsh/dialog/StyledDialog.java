/*
 * Dialog subclass whose only addition is taking a theme resource when constructed.
 */
package com.lanlevio.yjsh.dialog;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog{

	public StyledDialog(Context context, int theme){  
		super(context, theme);           
	}  

}
