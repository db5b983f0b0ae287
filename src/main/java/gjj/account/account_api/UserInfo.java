/*
 * Holds one user's profile as an immutable Wire protobuf message: uid, email, mobile, nickname,
 * avatar number, bound mobile, status number and a repeated list of aid strings. The nested
 * Builder collects values through chained setters, and build() hands it to the package-private
 * constructor, which forwards to the public eight-argument constructor. Only the list goes through
 * helper calls: immutableCopyOf in the constructor, copyOf when a builder starts from an existing
 * message, and checkForNulls in its setter. equals and hashCode follow tag order 1 to 8, and the
 * hash is cached once computed.
 */
package gjj.account.account_api;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserInfo extends Message
{

    public static final String DEFAULT_STR_UID = "";
    public static final String DEFAULT_STR_EMAIL = "";
    public static final String DEFAULT_STR_MOBILE = "";
    public static final String DEFAULT_STR_NICKNAME = "";
    public static final Integer DEFAULT_UI_AVATAR_ID = Integer.valueOf(0);
    public static final String DEFAULT_STR_BIND_MOBILE = "";
    public static final Integer DEFAULT_UI_STATUS = Integer.valueOf(0);
    /**
     * Kept as a public constant, but the Builder constructors never assign it, so a fresh builder
     * leaves the list null.
     */
    public static final List<String> DEFAULT_RPT_STR_AID = Collections.emptyList();
    private static final long serialVersionUID = 0L;

    /**
     * The scalar fields are stored as given, null included, while the list alone is passed through
     * immutableCopyOf before it is kept.
     */
    public UserInfo(String str_uid, String str_email, String str_mobile, String str_nickname, Integer ui_avatar_id, String str_bind_mobile, Integer ui_status, List<String> rpt_str_aid)
    {
        this.str_uid = str_uid;
        this.str_email = str_email;
        this.str_mobile = str_mobile;
        this.str_nickname = str_nickname;
        this.ui_avatar_id = ui_avatar_id;
        this.str_bind_mobile = str_bind_mobile;
        this.ui_status = ui_status;
        this.rpt_str_aid = immutableCopyOf(rpt_str_aid);
    }

    UserInfo(Builder builder)
    {
        // Reads all eight builder fields at build time; setters called on the builder later have
        // no effect on this message.
        this(builder.str_uid, builder.str_email, builder.str_mobile, builder.str_nickname, builder.ui_avatar_id, builder.str_bind_mobile, builder.ui_status, builder.rpt_str_aid);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof UserInfo))
        {
            return false;
        } else
        {
            UserInfo other = (UserInfo)obj;
            // The list field is compared last, so scalar mismatches end the check before any
            // element-by-element list comparison.
            return equals(str_uid, other.str_uid) && equals(str_email, other.str_email) && equals(str_mobile, other.str_mobile) && equals(str_nickname, other.str_nickname) && equals(ui_avatar_id, other.ui_avatar_id) && equals(str_bind_mobile, other.str_bind_mobile) && equals(ui_status, other.ui_status) && equals(rpt_str_aid, other.rpt_str_aid);
        }
    }

    public int hashCode()
    {
        // A stored 0 means the hash has not been computed yet.
        int result = hashCode;
        if(result == 0)
        {
            int fieldHash;
            int acc;
            if(str_uid != null)
                fieldHash = str_uid.hashCode();
            else
                fieldHash = 0;
            // Every field after the first is added to a total already multiplied by 37, and the
            // list is added unmultiplied at the end: with only ui_status set to 1 and the list
            // null, acc is 0 until the status step makes it 37, and the result is 1 + 37 = 38.
            acc = 37 * (fieldHash + 0);
            if(str_email != null)
                fieldHash = str_email.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            if(str_mobile != null)
                fieldHash = str_mobile.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            if(str_nickname != null)
                fieldHash = str_nickname.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            if(ui_avatar_id != null)
                fieldHash = ui_avatar_id.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            if(str_bind_mobile != null)
                fieldHash = str_bind_mobile.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            if(ui_status != null)
                fieldHash = ui_status.hashCode();
            else
                fieldHash = 0;
            acc = 37 * (acc + fieldHash);
            // a missing repeated field hashes as 1
            if(rpt_str_aid != null)
                fieldHash = rpt_str_aid.hashCode();
            else
                fieldHash = 1;
            // An empty java.util.List has hashCode 1 under the List contract, the same value used
            // for a null list, so the empty and missing cases give the same hash.
            hashCode = fieldHash + acc;
            result = hashCode;
        }
        return result;
    }

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String str_nickname;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String str_uid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String str_email;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ui_avatar_id;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String str_bind_mobile;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer ui_status;
    @ProtoField(tag = 8, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public final List<String> rpt_str_aid;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String str_mobile;

    public static final class Builder extends Message.Builder<UserInfo>
    {

        public String str_uid;
        public String str_email;
        public String str_mobile;
        public String str_nickname;
        public Integer ui_avatar_id;
        public String str_bind_mobile;
        public Integer ui_status;
        public List<String> rpt_str_aid;

        /**
         * Sets every scalar to its empty or zero default but leaves rpt_str_aid unassigned, so it
         * stays null until the setter is called.
         */
        public Builder()
        {
            str_uid = "";
            str_email = "";
            str_mobile = "";
            str_nickname = "";
            ui_avatar_id = UserInfo.DEFAULT_UI_AVATAR_ID;
            str_bind_mobile = "";
            ui_status = UserInfo.DEFAULT_UI_STATUS;
        }

        public Builder(UserInfo info)
        {
            super(info);
            str_uid = "";
            str_email = "";
            str_mobile = "";
            str_nickname = "";
            ui_avatar_id = UserInfo.DEFAULT_UI_AVATAR_ID;
            str_bind_mobile = "";
            ui_status = UserInfo.DEFAULT_UI_STATUS;
            // With a null source the defaults stay and the list remains null; otherwise the
            // scalars are assigned directly and the list is taken through UserInfo.copyOf.
            if(info != null)
            {
                str_uid = info.str_uid;
                str_email = info.str_email;
                str_mobile = info.str_mobile;
                str_nickname = info.str_nickname;
                ui_avatar_id = info.ui_avatar_id;
                str_bind_mobile = info.str_bind_mobile;
                ui_status = info.ui_status;
                rpt_str_aid = UserInfo.copyOf(info.rpt_str_aid);
            }
        }

        public UserInfo build()
        {
            return new UserInfo(this);
        }

        public Builder str_uid(String str_uid)
        {
            this.str_uid = str_uid;
            return this;
        }

        public Builder str_email(String str_email)
        {
            this.str_email = str_email;
            return this;
        }

        public Builder str_mobile(String str_mobile)
        {
            this.str_mobile = str_mobile;
            return this;
        }

        public Builder str_nickname(String str_nickname)
        {
            this.str_nickname = str_nickname;
            return this;
        }

        public Builder ui_avatar_id(Integer ui_avatar_id)
        {
            this.ui_avatar_id = ui_avatar_id;
            return this;
        }

        public Builder str_bind_mobile(String str_bind_mobile)
        {
            this.str_bind_mobile = str_bind_mobile;
            return this;
        }

        public Builder ui_status(Integer ui_status)
        {
            this.ui_status = ui_status;
            return this;
        }

        /**
         * Unlike the other setters, this one does not store its argument directly but whatever
         * checkForNulls returns for it.
         */
        public Builder rpt_str_aid(List<String> list)
        {
            rpt_str_aid = checkForNulls(list);
            return this;
        }
    }
}
