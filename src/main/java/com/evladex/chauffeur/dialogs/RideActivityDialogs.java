/*
 * Builds the confirmation, input and error dialogs used on the ride screen, all on the Context
 * passed at construction. Results go back through three callback interfaces whose varargs data
 * differ by dialog: a button index, a ride id, an UpdatePriceDto, or the dialog plus the typed
 * text. The price prompt limits keys to digits and decimal separators. NumericDigitsKeyListener
 * and getInputType set up the field, convertPrice turns the text into whole cents, and a zero
 * result leads to invalidPriceAlert instead of the callback. Some methods wrap show() in a
 * try/catch to swallow window errors, while others call show() directly, so a failure there
 * reaches the caller.
 */
package com.evladex.chauffeur.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.UpdatePriceDto;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Class which takes care of every available popup in RideActivity
 * <p/>
 */
public class RideActivityDialogs {

    /**
     * Every builder, inflater and string lookup in this class uses this context. Dialogs generally
     * need an Activity context to be shown.
     */
    private Context mContext;

    /**
     * The context is stored as given and kept for the object's lifetime.
     */
    public RideActivityDialogs(Context context) {
        this.mContext = context;
    }

    /**
     * Send popup used for payment popup, but could be used everywhere agian
     *
     * @param dialog        previously shown dialog, cancelled before the new
     *                      one is shown
     * @param isCancelable  when true, the positive button is not added
     */
    public void sendPopup(final AlertDialog dialog, int title, String message, int positiveBtn, boolean isCancelable,
                          final PositiveClickListener onPositiveClickListener, final NegativeClickListener onNegativeClickListener,
                          final GenericDialogNeutralClickInterface onNeutralClickListener) {

        //This prevents multiple popups in screen
        if (dialog != null) {
            // The earlier dialog is closed first so that two popups do not stack. Any exception
            // from cancelling it is ignored.
            try {
                dialog.cancel();
            } catch (Exception e) {
                // Do nothing
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Despite their names, the negative button carries the key_yes label and the neutral
        // button the key_no label. Callers must map the callbacks to labels with that in mind.
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton(R.string.key_yes, new DialogInterface.OnClickListener() {
                    // Only the callback runs here. The dialog itself is dismissed by AlertDialog's
                    // own button handling.
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onNegativeClickListener != null) {
                            onNegativeClickListener.onNegativeClick(dialogInterface, which);
                        }
                    }
                })
                .setNeutralButton(R.string.key_no,
                        new DialogInterface.OnClickListener() {
                            // The cancel and the neutral callback share one try block. An
                            // exception from cancelling the earlier dialog would therefore skip
                            // the callback.
                            public void onClick(DialogInterface dialogInterface, int which) {
                                try {
                                    if (dialog != null) {
                                        dialog.cancel();
                                    }

                                    if (onNeutralClickListener != null) {
                                        onNeutralClickListener.onNeutralClick();
                                    }
                                } catch (Exception e) {
                                    //Do nothing
                                }
                            }
                        });

        // The flag works the other way round from its name: true leaves out the positive button,
        // and false adds it with the caller's label resource.
        if (!isCancelable) {
            builder.setPositiveButton(positiveBtn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (onPositiveClickListener != null) {
                                onPositiveClickListener.onPositiveClick(dialogInterface, which);
                            }
                        }
                    });
        }

        // builder.show() creates and shows in one call, so no AlertDialog reference is kept and
        // the caller cannot dismiss this popup later.
        try {
            builder.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }

    /**
     * title and hint are string resource ids. The hint id also chooses the keyboard type below.
     */
    public void changeValuePopup(final int title, final int hint, final PositiveClickListener onPositiveClickListener, final NegativeClickListener onNegativeClickListener) {

        LayoutInflater li = LayoutInflater.from(mContext);
        // The layout must contain change_num_edt, change_num_send and change_num_cancel. The
        // lookups below would return null without them and the following calls would throw
        // NullPointerException.
        final View promptsView = li.inflate(R.layout.dialog_change_num, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(title))
                .setView(promptsView)
                .setCancelable(true);
        // The dialog is created before the listeners are attached, so both button handlers can
        // capture alertDialog as a final reference.
        final AlertDialog alertDialog = builder.create();
        final EditText editText = (EditText) promptsView.findViewById(R.id.change_num_edt);
        editText.setHint(hint);

        //Choose what format css use for input
        if (hint == R.string.new_num) {
            // A hint of R.string.new_num gets the phone keypad. A hint matching neither id keeps
            // the layout's own input type.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (hint == R.string.new_email) {
            // This sets only the email variation flag, with no type class added to it.
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        Button sendBtn = (Button) promptsView.findViewById(R.id.change_num_send);
        Button cancelBtn = (Button) promptsView.findViewById(R.id.change_num_cancel);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when the button is pressed, not when the dialog is built.
                final String newValue = editText.getText().toString();

                // Empty input only shows the field error, and the dialog stays open because these
                // are plain layout buttons, not dialog buttons.
                if (TextUtils.isEmpty(newValue)) {
                    editText.setError(mContext.getString(R.string.error_field_required));
                } else {
                    if (onPositiveClickListener != null) {
                        // The dialog argument is null. data[0] is the AlertDialog and data[1] is
                        // the entered text, so the caller must dismiss the dialog itself once the
                        // value is accepted.
                        onPositiveClickListener.onPositiveClick(null, alertDialog, newValue);
                    }
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The cancel button closes the dialog itself, unlike the send button, and then
                    // reports through the negative callback.
                    alertDialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (onNegativeClickListener != null) {
                    // The negative callback gets the same layout as the positive one: a null
                    // dialog argument and the AlertDialog as data[0].
                    onNegativeClickListener.onNegativeClick(null, alertDialog);
                }
            }
        });
        // setCancelable(true) also lets back or an outside tap close this dialog, and neither of
        // those calls the negative callback.
        try {
            alertDialog.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }

    /**
     * Acts as first step while creating free ride.
     *
     * @param clickListener listener callback called when positive click
     */
    public void showCreateFreeRideDialog(final PositiveClickListener clickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(R.string.free_ride_title);
        // ride_action_message is a format string and the free-ride text is its single argument.
        builder.setMessage(String.format(mContext.getString(R.string.ride_action_message), mContext.getString(R.string.free_ride_message)))
                .setCancelable(false)
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            // data[0] is the index of the button that was pressed, not a ride or
                            // value.
                            clickListener.onPositiveClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(R.string.key_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

        AlertDialog alert = builder.create();

        // There is no try/catch here, unlike sendPopup, so a failure to show reaches the caller.
        alert.show();
    }


    /**
     * This dialog is cancelable by default and uses only a negative OK button to close it.
     */
    public void showHelpPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(R.string.test_title);

        builder.setMessage(R.string.test_message)
                .setNegativeButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // This cancel call is not guarded, unlike the other handlers in
                                // this class.
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows popup which says that image was uploaded successfully
     */
    public void showSuccesfullUploadedPopup() {
        // With only a title and an OK button, the dialog keeps the builder's default cancelable
        // setting.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.successfully_uploaded_photo_title)
                .setPositiveButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                            }
                        });
        try {
            builder.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }

    /**
     * Shows popup which says that driver didnt pay
     */
    public void showNotPaidPopup() {
        // This follows the same pattern as the upload popup but adds a message line under the
        // title.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.not_paid_title)
                .setMessage(R.string.not_paid_msg)
                .setPositiveButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                            }
                        });
        try {
            builder.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }

    /**
     * Shows confirmation popup that allows to delete a personal ride
     *
     * @param clickListener listener callback called when positive click
     */
    public void getDeleteRidePersoConfirmation(final PositiveClickListener clickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(mContext.getString(R.string.delete_ride_perso));
        // The same format string as the free-ride dialog is reused, with the delete text as its
        // argument.
        builder.setMessage(String.format(mContext.getString(R.string.ride_action_message), mContext.getString(R.string.delete_ride_perso)))
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.key_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener != null) {
                            clickListener.onPositiveClick(dialog, which);
                        }
                    }
                })
                .setNegativeButton(R.string.key_back,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

        AlertDialog alert = builder.create();

        try {
            alert.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }


    public void noPriceAlert(final PositiveClickListener clickListener) {

        // The input field is built in code rather than inflated, so its filter and layout are set
        // up here.
        final EditText etShowAlert = new EditText(mContext);

        // The key listener permits both '.' and ',' plus the locale separator; the input type set
        // below keeps the key listener set here.
        etShowAlert.setKeyListener(new NumericDigitsKeyListener());

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 40-pixel side insets differ in physical size across
        // screen densities.
        lp.setMargins(40, 0, 40, 0);
        etShowAlert.setLayoutParams(lp);

        //Choose what format css use for input
        etShowAlert.setRawInputType(getInputType());
        // The field is wrapped in a vertical LinearLayout so that its margins apply inside the
        // dialog's custom view area.
        ll.addView(etShowAlert, lp);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(R.string.no_price_title);

        builder.setMessage(mContext.getString(R.string.no_price_messge))
                .setCancelable(false)
                .setView(ll)
                .setPositiveButton(R.string.submit,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String priceInput = etShowAlert.getText().toString();
                                // For example, "19,99" gives 1999 and "0,5" gives 50. Empty or
                                // unparsable text, and a value that truncates to zero, all give 0.
                                int priceInCents = convertPrice(priceInput);

                                // Zero is treated as invalid. The price dialog still closes after
                                // the click, so the user sees the invalid-price alert instead of
                                // the field and the caller's listener is never called.
                                if (priceInCents == 0) {
                                    invalidPriceAlert();
                                } else {
                                    // price is sent in cents
                                    final UpdatePriceDto updatePrice = new UpdatePriceDto(priceInCents);
                                    if (clickListener != null) {
                                        // data[0] is the UpdatePriceDto carrying the price in
                                        // cents.
                                        clickListener.onPositiveClick(dialog, updatePrice);
                                    }
                                }
                            }
                        })
                .setNegativeButton(R.string.key_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    // Do nothing
                                    e.printStackTrace();
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * No title is set. "Yes" opens the system location settings and "no" only closes the dialog.
     */
    public void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(
                R.string.gps_disabled_message)
                .setCancelable(false)
                .setPositiveButton(R.string.key_yes,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(
                                    @SuppressWarnings("unused") final DialogInterface dialog,
                                    @SuppressWarnings("unused") final int id) {
                                // The intent has no FLAG_ACTIVITY_NEW_TASK. Starting it from a
                                // context that is not an Activity can therefore throw, and this
                                // call sits outside any try/catch.
                                mContext.startActivity(new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                .setNegativeButton(R.string.key_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                @SuppressWarnings("unused") final int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception ignored) {
            // Needed to catch Badtoken google exception
            ignored.printStackTrace();
        }
    }

    /**
     * Input type for the price field.
     *
     * @return InputType as Integer that allows decimal numbers
     */
    private int getInputType() {
        // TYPE_CLASS_NUMBER with the decimal flag makes the numeric keyboard offer a separator
        // key. Digit filtering is still done by the key listener.
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }

    /**
     * Helper class which helps to add decimal separators
     */
    class NumericDigitsKeyListener extends DigitsKeyListener {
        /**
         * DigitsKeyListener asks for this array to decide which typed characters to keep. All
         * others are dropped, including '-' and spaces.
         */
        @Override
        protected char[] getAcceptedChars() {
            // The symbols are read on each call, so a change of default locale takes effect
            // without rebuilding the listener.
            DecimalFormatSymbols symbols =
                    new DecimalFormatSymbols(Locale.getDefault());
            char decimalSeparator = symbols.getDecimalSeparator();

            // Both '.' and ',' are always accepted, because convertPrice maps ',' to '.'. The
            // locale separator may duplicate one of them, which is harmless in the array.
            return new char[]{
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    '.', ',', decimalSeparator
            };
        }
    }

    /**
     * This method is used for getting int from String amd converting it to .00 double in approprite way
     *
     * @param priceStr price in string format
     * @return price as one hundred part for cents
     */

    private int convertPrice(String priceStr) {

        // Spaces are removed first, so "1 250,50" becomes "1250,50" before parsing.
        priceStr = priceStr.replace(" ", "");
        // After this, "1250,50" is "1250.50", which Double.valueOf can parse. Text with more than
        // one separator still fails and yields 0.
        priceStr = priceStr.replace(",", ".");

        // "#.00" keeps exactly two decimals and has no leading integer zero, so 0.5 formats as
        // ".50", which Double.valueOf still parses as 0.5.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // DOWN truncates extra decimals instead of rounding them, so "12.349" becomes 12.34 and
        // then 1234 cents.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        double result;

        try {
            // Three steps happen here: parse the text, format it to two truncated decimals, and
            // parse the result again. The spaces and comma from a locale-specific format are
            // cleaned again because DecimalFormat uses the default locale's separator.
            result = Double.valueOf(decimalFormat.format(Double.valueOf(priceStr)).replace(" ", "").replace(",", "."));
        } catch (NumberFormatException ex) {
            // Empty input such as "" lands here, and the 0 then triggers the invalid-price alert
            // in the caller.
            return 0;
        }

        // round so that binary fractions like 19.99 * 100 do not lose a cent
        return (int) Math.round(result * 100);
    }

    /**
     * This is shown by noPriceAlert when the entered price comes to zero cents. It has only a
     * title and an OK button.
     */
    private void invalidPriceAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(mContext.getString(R.string.ride_price_invalid_alert))
                .setPositiveButton(R.string.key_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                            //Do nothing
                        }
                    }
                });
        // There is no try/catch around this show.
        builder.create().show();
    }
    /**
     * This is an error dialog for an address-selection problem while editing a ride, closed by a
     * single OK button.
     */
    public void showEditRideErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.error)
                .setMessage(mContext.getString(R.string.edit_ride_select_address_error_message))
                .setNegativeButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
        builder.create().show();
    }


    public void showQuotationDialog(final PositiveClickListener qutationClickListener, final NegativeClickListener cancelClickListener, final String price) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.quotation_title);
        // The price is inserted as given into quotation_message. The caller is expected to pass
        // text already formatted for display.
        builder.setMessage(String.format(mContext.getString(R.string.quotation_message), price));
        builder.setPositiveButton(R.string.confirm_key, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (qutationClickListener != null) {
                    qutationClickListener.onPositiveClick(dialog, which);
                }
            }
        });
        builder.setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel callback runs before the dialog is cancelled, so the caller sees the
                // dialog still open and gets the button index as data[0].
                if (cancelClickListener != null) {
                    cancelClickListener.onNegativeClick(dialog, which);
                }
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Shows popuo which provide acction to send request to API to pay free ride
     *
     * @param onPositiveClickListener listener callback called when positive click
     * @param onNegativeClickListener listener callback called when negative click
     */
    public void payFreeRideDialog(final PositiveClickListener onPositiveClickListener, final NegativeClickListener onNegativeClickListener) {
        // This dialog is not cancelable, so only "yes" or "back" closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.pay_free_ride_title);
        builder.setMessage(R.string.pay_free_ride_message)
                .setCancelable(false)
                .setPositiveButton(R.string.key_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (onPositiveClickListener != null) {
                                    onPositiveClickListener.onPositiveClick(dialog, which);
                                }
                            }
                        })
                .setNegativeButton(R.string.key_back,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // "Back" reports to the caller first and then cancels. Its data[0]
                                // is the button index.
                                if (onNegativeClickListener != null) {
                                    onNegativeClickListener.onNegativeClick(dialog, id);
                                }
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e1) {
                                    // Do nothing
                                    e1.printStackTrace();
                                }
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Changes way to dialog
     *
     * @param rideId           - id of ride
     * @param notificationType - is pickup or dropoff
     */
    public void changeWayToDialog(final int rideId, final String notificationType, final PositiveClickListener onPositiveClickListener) {

        // notificationType must not be null, because equals is called on it directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        String message = "";

        // Only these two type strings choose a message. Any other type leaves message empty, and
        // the dialog then shows no text.
        if (notificationType.equals("way_to_pick_up_notification")) {
            message = mContext.getString(R.string.way_to_pick_up_notification_title);
        } else if (notificationType.equals("way_to_drop_off_notification")) {
            message = mContext.getString(R.string.way_to_drop_off_notification_title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        builder.setCancelable(false)
                .setPositiveButton(R.string.key_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (onPositiveClickListener != null) {
                                    // Here data[0] is the ride id captured from the method
                                    // argument, not the button index.
                                    onPositiveClickListener.onPositiveClick(dialog, rideId);
                                }
                            }
                        })
                .setNegativeButton(R.string.key_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (IllegalArgumentException e) {
                                    // Do nothing
                                    e.printStackTrace();
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * This asks to confirm direct payment. "Yes" passes the button index to the listener.
     */
    public void payDirect(final PositiveClickListener clickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(mContext.getString(R.string.pay_direct_confirmation_title))
                .setMessage(mContext.getString(R.string.pay_direct_confirmation_message))
                .setPositiveButton(R.string.key_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (clickListener != null) {
                                    clickListener.onPositiveClick(dialog, id);
                                }
                            }
                        })
                .setNegativeButton(R.string.key_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }



    public void cashPayment(final PositiveClickListener clickListener, String formattedValue) {

        // A null value returns early, so the caller gets no dialog and no callback.
        if (formattedValue == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        //If price contains white space we change it into html value
        String text = formattedValue.replace(" ", "&nbsp;");
        if (text == null) {
            text = formattedValue;
        }

        // The message string is treated as HTML after formatting, so markup in
        // pay_cash_confirmation_message or in the value is rendered, not shown literally.
        builder.setTitle(mContext.getString(R.string.pay_cash_confirmation_title))
                .setMessage(Html.fromHtml(String.format(mContext.getString(R.string.pay_cash_confirmation_message), text)))
                .setPositiveButton(R.string.key_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (clickListener != null) {
                                    clickListener.onPositiveClick(dialog, id);
                                }
                            }
                        })
                .setNegativeButton(R.string.key_no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows error dialog saying user cannot change state of the ride
     */
    public void cannotChangeRideState() {
        // This error dialog has only a title and OK, and it keeps the builder's default cancelable
        // setting.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        builder.setTitle(mContext.getString(R.string.ride_state_change_proximity_error))
                .setNegativeButton(R.string.key_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    dialog.cancel();
                                } catch (Exception e) {
                                    // Do nothing
                                }
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Needed for sending click data to caller method and there possible changing values
     */
    public interface PositiveClickListener {
        /**
         * The number and types of data items depend on which dialog calls this. Each callback in
         * this class documents its own layout.
         */
        public void onPositiveClick(DialogInterface dialog, Object... data);
    }

    /**
     * Needed for sending click data to caller method and handling retry to get Access
     */
    public interface NegativeClickListener {
        /**
         * Some callers pass a null dialog with the AlertDialog in data, while others pass the
         * clicked dialog and the button index.
         */
        public void onNegativeClick(DialogInterface dialog, Object... data);
    }

    /**
     * Needed for sending click data to caller method and handling retry to get Access
     */
    public interface GenericDialogNeutralClickInterface {
        /**
         * This callback is only reached from sendPopup's neutral button and carries no arguments.
         */
        public void onNeutralClick();
    }
}
