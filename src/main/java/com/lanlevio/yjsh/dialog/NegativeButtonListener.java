/*
 * Turns a View click on the dialog's negative button into a call to the builder's
 * negativeListener, passing the dialog and BUTTON_NEGATIVE.
 */
package com.lanlevio.yjsh.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener{  
	final StyledDialog dialog;  
	final DialogBuilder builder;
	
	NegativeButtonListener(DialogBuilder builder,    
			StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;    
	}    

	public void onClick(View v){

		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);    

	}  
}
