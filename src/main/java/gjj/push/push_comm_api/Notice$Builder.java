package gjj.push.push_comm_api;

import com.squareup.wire.Message$Builder;

import gjj.common.UiStrPair;

import java.util.List;

/**
 * Mutable builder for Notice. Unlike the other fields, msg_extra starts null instead of at a
 * default value.
 */
public final class Notice$Builder extends Message$Builder<Notice> {
    public String str_title = "";
    public String str_body = "";
    public Integer ui_badge = Notice.DEFAULT_UI_BADGE;
    public Integer ui_ctime = Notice.DEFAULT_UI_CTIME;
    public Integer ui_handler = Notice.DEFAULT_UI_HANDLER;
    public List<UiStrPair> msg_extra;

    public Notice$Builder() {
    }

    public Notice$Builder(Notice notice) {
        super(notice);
        if(notice != null) {
            this.str_title = notice.str_title;
            this.str_body = notice.str_body;
            this.ui_badge = notice.ui_badge;
            this.ui_ctime = notice.ui_ctime;
            this.ui_handler = notice.ui_handler;
            // The list goes through copyOf, while the other fields are assigned directly from the
            // source notice.
            this.msg_extra = Notice.copyOf(notice.msg_extra);
        }
    }

    public Notice build() {
        return new Notice(this);
    }

    public Notice$Builder msg_extra(List<UiStrPair> list) {
        // checkForNulls vets the list's elements when it is set, so a bad element fails here, not
        // later at build time.
        this.msg_extra = Notice$Builder.checkForNulls(list);
        return this;
    }

    public Notice$Builder str_body(String str_body) {
        this.str_body = str_body;
        return this;
    }

    public Notice$Builder str_title(String str_title) {
        this.str_title = str_title;
        return this;
    }

    public Notice$Builder ui_badge(Integer ui_badge) {
        this.ui_badge = ui_badge;
        return this;
    }

    public Notice$Builder ui_ctime(Integer ui_ctime) {
        this.ui_ctime = ui_ctime;
        return this;
    }

    public Notice$Builder ui_handler(Integer ui_handler) {
        this.ui_handler = ui_handler;
        return this;
    }
}
