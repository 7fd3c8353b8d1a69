/*
 * Wires Activity_Search to its layout: views go into btnBarLeft, txtKey, btnClearKey and list, and
 * the activity's handlers are attached to them. The search field feeds three handlers: editor
 * action, focus change and text change. btn_del and btn_bar_right only get click listeners and are
 * not stored in the activity. Every click goes to the one onClick, which has to tell the buttons
 * apart by view id. unbind clears the four fields, removes every listener it added, and refuses a
 * second call.
 */
package com.jalberia.onemoreagain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalberia.onemoreagain.R;

public class Activity_Search_ViewBinding implements Unbinder {
    private Activity_Search target;

    private View btnBarLeftView;
    private View txtKeyView;
    /**
     * Kept so the same instance can be passed to removeTextChangedListener; a different watcher
     * would not match, and this one would stay attached.
     */
    private TextWatcher txtKeyTextWatcher;
    private View btnClearKeyView;
    private View listView;
    private View btnDelView;
    private View btnBarRightView;

    @UiThread
    public Activity_Search_ViewBinding(Activity_Search target) {
        // Binds against the activity's decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_Search_ViewBinding(final Activity_Search target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView throws with its description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "field 'btnBarLeft' and method 'onClick'");
        target.btnBarLeft = Utils.castView(view, R.id.btn_bar_left, "field 'btnBarLeft'", ImageButton.class);
        btnBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_key, "field 'txtKey', method 'onEditorAction', method 'onFocusChange', and method 'ontxtKeyTextChanged'");
        target.txtKey = Utils.castView(view, R.id.txt_key, "field 'txtKey'", EditText.class);
        txtKeyView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The handler's boolean goes back to the framework; true marks the editor action
                // as handled.
                return target.onEditorAction(p0, p1, p2);
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        // Only onTextChanged is forwarded; the before and after callbacks do nothing.
        txtKeyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.ontxtKeyTextChanged(p0, p1, p2, p3);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(txtKeyTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_clear_key, "field 'btnClearKey' and method 'onClick'");
        target.btnClearKey = Utils.castView(view, R.id.btn_clear_key, "field 'btnClearKey'", ImageButton.class);
        btnClearKeyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onListItemClick'");
        target.list = Utils.castView(view, R.id.list, "field 'list'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position reaches the activity; the row view and row id are dropped.
                target.onListItemClick(p2);
            }
        });
        // These two views must exist in the layout but are not stored in the activity; only the
        // listener views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.btn_del, "method 'onClick'");
        btnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bar_right, "method 'onClick'");
        btnBarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_Search target = this.target;
        // A second call throws because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBarLeft = null;
        target.txtKey = null;
        target.btnClearKey = null;
        target.list = null;

        // Listeners are removed through the views kept in this object, since the activity fields
        // were just set to null.
        btnBarLeftView.setOnClickListener(null);
        btnBarLeftView = null;
        ((TextView) txtKeyView).setOnEditorActionListener(null);
        txtKeyView.setOnFocusChangeListener(null);
        ((TextView) txtKeyView).removeTextChangedListener(txtKeyTextWatcher);
        txtKeyTextWatcher = null;
        txtKeyView = null;
        btnClearKeyView.setOnClickListener(null);
        btnClearKeyView = null;
        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
        btnDelView.setOnClickListener(null);
        btnDelView = null;
        btnBarRightView.setOnClickListener(null);
        btnBarRightView = null;
    }
}
