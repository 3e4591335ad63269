/*
 * Assembles a themed dialog from one inflated layout. Callers set a title, button texts with
 * DialogInterface listeners, and either a message or a custom view, then call create(). Each
 * button click goes through PositiveButtonListener or NegativeButtonListener. These wrappers hold
 * this builder and the dialog, and forward to the builder's stored listener with BUTTON_POSITIVE
 * or BUTTON_NEGATIVE.
 */
package com.lanlevio.yjsh.dialog;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.yjsh.R;

public class DialogBuilder{  

	private Context context;
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	private View customView;
	/**
	 * Package-visible so the button wrappers can read them. The wrappers read the current value on
	 * each click, so a later setPositiveButton or setNegativeButton changes which callback runs.
	 */
	OnClickListener positiveListener;
	OnClickListener negativeListener;

	public DialogBuilder(Context context){  
		this.context = context;           
	}  

	/**
	 * Builds a new dialog from the current settings each time it is called. Texts, title and views
	 * set afterwards do not reach a dialog already built.
	 */
	public StyledDialog create(){  
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		final StyledDialog dialog = new StyledDialog(context, R.style.styled_dialog_style);  
		View layout = inflater.inflate(R.layout.styled_dialog, null);  
		// Full width and as tall as its content.
		dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));  

		((TextView) layout.findViewById(R.id.title)).setText(title);
		// A null text hides the button with GONE, so a listener passed with it is never wired. A
		// text with a null listener shows the button but sets no click handler here.
		if(positiveText != null){
			((Button)layout.findViewById(R.id.dialog_positive_confirm)).setText(positiveText);
			if(positiveListener != null)   {
				((Button)layout.findViewById(R.id.dialog_positive_confirm)).setOnClickListener(new PositiveButtonListener(this, dialog));
			}  
		}
		else{
			layout.findViewById(R.id.dialog_positive_confirm).setVisibility(View.GONE);
		}
		if(negativeText != null){
			((Button)layout.findViewById(R.id.dialog_positive_cancel)).setText(negativeText);
			if(negativeListener != null)   {
				((Button)layout.findViewById(R.id.dialog_positive_cancel)).setOnClickListener(new NegativeButtonListener(this, dialog));
			}  
		}
		else{
			layout.findViewById(R.id.dialog_positive_cancel).setVisibility(View.GONE);
		}
		// The message wins: the custom view is used only when message is null, and it then
		// replaces everything in the content container. When both are null, the message view keeps
		// the layout's own text.
		if(message!=null){
			((TextView) layout.findViewById(R.id.message)).setText(message);
		}
		else {
			if(customView!=null){
				((LinearLayout)layout.findViewById(R.id.content)).removeAllViews();
				((LinearLayout)layout.findViewById(R.id.content)).addView(customView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			}
		}

		dialog.setContentView(layout);  

		return dialog;  
	}  

	/**
	 * Like the other setters, stores the value and returns this so calls can be chained before
	 * create().
	 */
	public DialogBuilder setCustomView(View view){

		this.customView = view;
		return this;

	}

	public DialogBuilder setTitle(String title) {    
		this.title = title;    
		return this;    
	}  

	public DialogBuilder setPositiveButton(String text, OnClickListener listener) {    
		this.positiveText = text;    
		this.positiveListener = listener;
		return this;    
	}  

	public DialogBuilder setNegativeButton(String text,  OnClickListener listener) {    
		this.negativeText = text;    
		this.negativeListener = listener;
		return this;    
	}    
}
