/*
 * Builds its own UI in code: a row holding a single-line EditText and a “搜索” button, above a
 * history panel. Each edit rebuilds the panel, which shows only while the field is empty and
 * UserConfig holds history under saveKey, and passes the trimmed text to onRefreshAutoComplete.
 * The button, any editor action and a tap on a history entry all go through search, which hides
 * the panel and passes the text to onSearch. This view reads history but never writes it.
 */
package com.cn.mitebex.user.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cn.mitebex.user.R;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.Utils;

import java.util.List;

/**
 * 搜索框：输入时回调onRefreshAutoComplete，点“搜索”或键盘的搜索键回调onSearch；
 * 输入框为空时显示saveKey下保存的搜索历史，点历史即按它搜索
 */
public class SearchView extends LinearLayout {
    private final EditText etInput;
    private final LinearLayout llHistory;
    private SearchViewListener listener;
    /**
     * Key passed to UserConfig.getSearchList; while it is null, no history is shown.
     */
    private String saveKey;

    public interface SearchViewListener {
        void onRefreshAutoComplete(String text);

        void onSearch(String text);
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.c_white));
        etInput = new EditText(context);
        etInput.setSingleLine();
        // IME_ACTION_SEARCH puts a search key on the keyboard, and pressing it arrives in the
        // editor action listener below.
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etInput.setTextSize(14);
        bar.addView(etInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvSearch = new TextView(context);
        tvSearch.setText("搜索");
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.c_btn_green_n));
        tvSearch.setPadding(Utils.px(12), Utils.px(12), Utils.px(12), Utils.px(12));
        bar.addView(tvSearch);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        llHistory = new LinearLayout(context);
        llHistory.setOrientation(VERTICAL);
        addView(llHistory, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed even when empty, so a blank search reaches the
                // listener as an empty string.
                search(etInput.getText().toString().trim());
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any action id triggers a search, and returning true marks the action as handled.
                search(etInput.getText().toString().trim());
                return true;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The panel is updated before the listener is called, so it already matches the
                // new text when the listener reacts.
                showHistory(s.length() == 0);
                if (listener != null) {
                    listener.onRefreshAutoComplete(s.toString().trim());
                }
            }
        });
    }

    /**
     * Clears the history panel first, then notifies; with no listener set, it only clears the
     * panel.
     */
    private void search(String text) {
        showHistory(false);
        if (listener != null) {
            listener.onSearch(text);
        }
    }

    public void setSearchViewListener(SearchViewListener listener) {
        this.listener = listener;
    }

    public void setHintEditText(String hint) {
        etInput.setHint(hint);
    }

    public void setSaveKey(String key) {
        this.saveKey = key;
        // Shows history at once if the field is already empty, instead of waiting for the next
        // edit.
        showHistory(etInput.length() == 0);
    }

    private void showHistory(boolean show) {
        // Rebuilt from UserConfig on every call, so history saved elsewhere appears the next time
        // the field becomes empty.
        llHistory.removeAllViews();
        List<String> history = saveKey == null ? null : UserConfig.getInstance().getSearchList(saveKey);
        if (!show || history == null || history.isEmpty()) {
            return;
        }
        TextView title = new TextView(getContext());
        title.setText("搜索历史");
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.c_et_gray));
        title.setPadding(Utils.px(12), Utils.px(10), Utils.px(12), Utils.px(6));
        llHistory.addView(title);
        // Walks the list from its end, so the last stored entry comes first: stored [a, b, c]
        // shows c, b, a.
        for (int i = history.size() - 1; i >= 0; i--) {
            final String word = history.get(i);
            TextView item = new TextView(getContext());
            item.setText(word);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.c_title));
            item.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_white));
            item.setPadding(Utils.px(12), Utils.px(10), Utils.px(12), Utils.px(10));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText fires afterTextChanged, which hides the panel for non-empty text and
                    // sends onRefreshAutoComplete before onSearch runs. setSelection puts the
                    // cursor after the word.
                    etInput.setText(word);
                    etInput.setSelection(word.length());
                    search(word);
                }
            });
            llHistory.addView(item);
        }
    }
}
