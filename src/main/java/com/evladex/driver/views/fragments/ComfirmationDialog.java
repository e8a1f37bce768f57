/*
 * A confirmation dialog that shows a title, a styled message and reject and confirm buttons.
 * newInstance builds the styled message while a Context is at hand and stores it in the fragment
 * arguments, together with the title resource id and the cancelable flag. onCreateView reads those
 * arguments back into the bound views. Each button first notifies the listener set through
 * attachListener, if there is one, and then dismisses the dialog. The listener is held only in a
 * field and is not saved in the arguments.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.driver.views.base.DialogBase;
import com.instabug.all.R;

public class ComfirmationDialog extends DialogBase {

    public static final String TAG = ComfirmationDialog.class.getSimpleName();

    private OnDialogClickListener listener;

    public static final String ARGS_TITLE = "Title";
    public static final String ARGS_MESSAGE = "Message";
    public static final String ARGS_CANCELABLE = "Cancelable";

    @BindView(butterknife.R.id.title) TextView title;
    @BindView(R.id.message) TextView message;

    /**
     * title is a string resource id. isRideDialog is passed to buildMessage as addFormat, so name
     * is only inserted and highlighted when it is true.
     */
    public static ComfirmationDialog newInstance(int title, int messageId, String name, boolean cancelable, boolean isRideDialog, Context context) {
        CharSequence messageStr = buildMessage(context, name, messageId, isRideDialog);

        ComfirmationDialog fragment = new ComfirmationDialog();
        Bundle args = new Bundle();
        args.putInt(ARGS_TITLE, title);
        // putCharSequence keeps the spans, so the styling built above reaches the TextView.
        args.putCharSequence(ARGS_MESSAGE, messageStr);
        args.putBoolean(ARGS_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.evladex.chauffeur.R.layout.view_comfirmation, container, false);
        // The binder is kept in the inherited unbinder field so the base class can release the
        // views later.
        unbinder = ButterKnife.bind(this, view);

        // With no arguments, the views keep the text from the layout and the cancelable setting is
        // left unchanged.
        if(getArguments() != null) {
            Bundle args = getArguments();
            int titleId = args.getInt(ARGS_TITLE);
            CharSequence message = args.getCharSequence(ARGS_MESSAGE, "");
            // getBoolean returns false when the key is missing.
            setCancelable(args.getBoolean(ARGS_CANCELABLE));

            title.setText(titleId);
            this.message.setText(message);
        }

        return view;
    }

    public ComfirmationDialog attachListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener is told before dismiss runs. With no listener, the button only closes the
     * dialog.
     */
    @OnClick(com.evladex.chauffeur.R.id.reject) void reject() {
        if(listener != null) {
            listener.onDialogRefused();
        }
        dismiss();
    }

    @OnClick(com.evladex.chauffeur.R.id.comfirm) void comfirm() {
        if(listener != null) {
            listener.onDialogConfirmed();
        }
        dismiss();
    }

    // Builds the styled message, highlighting the formatted name when present
    private static CharSequence buildMessage(Context context, String name, int messageStringId, boolean addFormat) {
        // When there is no formatting or no name, the resource string is used as written, so any
        // format specifier in it stays literal. For example, "Accept %s?" with name "ABC" becomes
        // "Accept ABC?".
        String message;
        if(!addFormat || TextUtils.isEmpty(name))
            message = context.getString(messageStringId);
         else
            message = String.format(context.getString(messageStringId), name);

        // The base size and colour cover the whole text. The name spans added later lie on top of
        // them inside the name's range. The true flag means the size is given in dip.
        SpannableString spannableMessage = new SpannableString(message);
        //default style
        spannableMessage.setSpan(new AbsoluteSizeSpan(16, true), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.evladex.chauffeur.R.color.charcoal)), 0, message.length(), 0);

        if(addFormat && !TextUtils.isEmpty(name)) {
            // indexOf finds the first match only. In "Accept ABC?" that gives nameStart 7 and
            // nameEnd 10. A result of -1, meaning no match, skips the highlighting below.
            int nameStart = message.indexOf(name);
            int nameEnd = nameStart + name.length();
            if(nameStart >= 0 && nameStart < message.length()) {
                //name size
                spannableMessage.setSpan(new AbsoluteSizeSpan(22, true), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //name style
                spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.evladex.chauffeur.R.color.lightBlue)), nameStart, nameEnd, 0);
            }
        }
        return spannableMessage;
    }
}
