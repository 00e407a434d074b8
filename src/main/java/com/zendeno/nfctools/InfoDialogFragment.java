package com.zendeno.nfctools;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The NFC info and wait dialog (layout dialog_info): an image, a title, a text and one button.
 * An info dialog's button closes it; a cancelable wait dialog's button reports a cancel.
 */
public class InfoDialogFragment extends DialogFragment {

    public interface DialogListener {
        void onDialogDismissed();

        void onDialogCancelClick();
    }

    private DialogListener dialogListener;

    public static HashMap<String, String> createInfoOptions(int imageId, String title, String text, String buttonText) {
        HashMap<String, String> options = new HashMap<String, String>();
        options.put("dialog_image", String.valueOf(imageId));
        options.put("dialog_title", title);
        options.put("dialog_text", text);
        options.put("dialog_button", buttonText);
        return options;
    }

    public static HashMap<String, String> createWaitOptions(int imageId, String title, String text, boolean cancelable) {
        HashMap<String, String> options = new HashMap<String, String>();
        options.put("dialog_image", String.valueOf(imageId));
        options.put("dialog_title", title);
        options.put("dialog_text", text);
        options.put("dialog_cancelable", String.valueOf(cancelable));
        return options;
    }

    public static InfoDialogFragment newInstance(int layoutId, HashMap<String, String> options) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        args.putSerializable("options", options);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getOptions() {
        return (HashMap<String, String>) getArguments().getSerializable("options");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HashMap<String, String> options = getOptions();
        View view = inflater.inflate(getArguments().getInt("layoutId"), container, false);
        getDialog().setTitle(options.get("dialog_title"));
        if (options.get("dialog_image") != null) {
            ((ImageView) view.findViewById(R.id.dialog_image)).setImageResource(Integer.parseInt(options.get("dialog_image")));
        }
        ((TextView) view.findViewById(R.id.dialog_text)).setText(options.get("dialog_text"));
        Button button = (Button) view.findViewById(R.id.dialog_cancel_button);
        final boolean cancelable = Boolean.parseBoolean(options.get("dialog_cancelable"));
        if (options.get("dialog_button") != null) {
            button.setText(options.get("dialog_button"));
        } else if (!cancelable) {
            button.setVisibility(View.GONE);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable && dialogListener != null) {
                    dialogListener.onDialogCancelClick();
                } else {
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogListener != null) {
            dialogListener.onDialogDismissed();
        }
    }
}
