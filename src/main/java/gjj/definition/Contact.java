/*
 * Holds a person record as an immutable Wire protobuf message with tags 1 to 6: five strings and
 * one UINT32 avatar id. The nested Builder gathers the values. Its build() calls the
 * package-private constructor, which delegates to the public one and then calls setBuilder. equals
 * and hashCode cover all six fields, so contacts that compare equal also hash equal. The hash is
 * cached in the inherited hashCode field.
 */
package gjj.definition;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Contact extends Message
{

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STR_UID = "";
  public static final String DEFAULT_STR_MOBILE = "";
  public static final String DEFAULT_STR_NAME = "";
  public static final String DEFAULT_STR_TITLE = "";
  public static final Integer DEFAULT_UI_AVATAR_ID = 0;
  public static final String DEFAULT_STR_AVATAR_URL = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String str_uid;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_mobile;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String str_name;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String str_title;

  /**
   * ui_avatar_id is the only numeric field. As a UINT32 held in a signed Integer, a wire value
   * above 2147483647 appears negative.
   */
  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer ui_avatar_id;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String str_avatar_url;

  public Contact(String str_uid, String str_mobile, String str_name, String str_title, Integer ui_avatar_id, String str_avatar_url)
  {
    this.str_uid = str_uid;
    this.str_mobile = str_mobile;
    this.str_name = str_name;
    this.str_title = str_title;
    this.ui_avatar_id = ui_avatar_id;
    this.str_avatar_url = str_avatar_url;
  }

  Contact(Builder builder)
  {
    this(builder.str_uid, builder.str_mobile, builder.str_name, builder.str_title, builder.ui_avatar_id, builder.str_avatar_url);
    // setBuilder can only run after this(...), since the delegating call must come first in a Java
    // constructor.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    // A null argument fails the instanceof check and returns false, so the cast below never sees
    // null.
    if (!(obj instanceof Contact)) return false;
    Contact o = (Contact) obj;
    // The first differing field, starting with str_uid, ends the comparison. A null field equals
    // only another null field, not an empty string.
    return equals(str_uid, o.str_uid)
        && equals(str_mobile, o.str_mobile)
        && equals(str_name, o.str_name)
        && equals(str_title, o.str_title)
        && equals(ui_avatar_id, o.ui_avatar_id)
        && equals(str_avatar_url, o.str_avatar_url);
  }

  @Override
  public int hashCode()
  {
    int result = hashCode;
    // Worked example: str_uid "a" (hash 97) with every other field at its default gives 97 times
    // 37 to the fifth power, which is 6726363829. This wraps in int to -1863570763, and that value
    // is cached.
    if (result == 0)
    {
      result = str_uid != null ? str_uid.hashCode() : 0;
      result = result * 37 + (str_mobile != null ? str_mobile.hashCode() : 0);
      result = result * 37 + (str_name != null ? str_name.hashCode() : 0);
      result = result * 37 + (str_title != null ? str_title.hashCode() : 0);
      result = result * 37 + (ui_avatar_id != null ? ui_avatar_id.hashCode() : 0);
      result = result * 37 + (str_avatar_url != null ? str_avatar_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for Contact. Strings start empty and ui_avatar_id starts at Contact's default, so unset
   * fields build with those values.
   */
  public static final class Builder extends Message.Builder<Contact>
  {
    public String str_uid = "";
    public String str_mobile = "";
    public String str_name = "";
    public String str_title = "";
    public Integer ui_avatar_id = Contact.DEFAULT_UI_AVATAR_ID;
    public String str_avatar_url = "";

    public Builder()
    {
    }

    public Builder(Contact contact)
    {
      // super(contact) has to be the first statement, so the null check can only follow it.
      super(contact);
      // A null contact gives a builder holding only the defaults.
      if (contact == null)
        return;
      // All six references are copied unchanged, nulls included, so the copy builds a Contact
      // equal to the source until a setter is called.
      this.str_uid = contact.str_uid;
      this.str_mobile = contact.str_mobile;
      this.str_name = contact.str_name;
      this.str_title = contact.str_title;
      this.ui_avatar_id = contact.ui_avatar_id;
      this.str_avatar_url = contact.str_avatar_url;
    }

    /**
     * Setters take any value, null included, and return this for chaining.
     */
    public Builder str_uid(String str_uid)
    {
      this.str_uid = str_uid;
      return this;
    }

    public Builder str_mobile(String str_mobile)
    {
      this.str_mobile = str_mobile;
      return this;
    }

    public Builder str_name(String str_name)
    {
      this.str_name = str_name;
      return this;
    }

    public Builder str_title(String str_title)
    {
      this.str_title = str_title;
      return this;
    }

    public Builder ui_avatar_id(Integer ui_avatar_id)
    {
      this.ui_avatar_id = ui_avatar_id;
      return this;
    }

    public Builder str_avatar_url(String str_avatar_url)
    {
      this.str_avatar_url = str_avatar_url;
      return this;
    }

    @Override
    public Contact build()
    {
      // Each call produces a new Contact from the current fields. Later setter calls do not affect
      // a Contact already built.
      return new Contact(this);
    }
  }
}
