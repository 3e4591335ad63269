/*
 * Turns a View click on the dialog's positive button into a call to the builder's
 * positiveListener, passing the dialog and BUTTON_POSITIVE. The listener is looked up on every
 * click.
 */
package com.lanlevio.yjsh.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements android.view.View.OnClickListener{  
    final StyledDialog dialog;  
	final DialogBuilder builder;
    PositiveButtonListener(DialogBuilder builder,    
            StyledDialog dialog) {
    	this.builder = builder;
        this.dialog = dialog;    
    }    

    public void onClick(View v){
       
            builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);    
        
    }  
}
