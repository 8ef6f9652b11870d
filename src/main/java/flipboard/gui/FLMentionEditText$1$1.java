package flipboard.gui;

import android.text.TextUtils;

import java.util.List;

import rx.Observer;

class FLMentionEditText$1$1 implements Observer<List<String>> {
    final FLMentionEditText$1 watcher;
    final CharSequence text;

    FLMentionEditText$1$1(FLMentionEditText$1 watcher, CharSequence text) {
        this.watcher = watcher;
        this.text = text;
    }

    @Override
    public void onNext(List<String> usernames) {
        if (TextUtils.equals(this.watcher.lastText, this.text)) {
            this.watcher.editText.setSearchResults(usernames);
        }
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onCompleted() {
    }
}
