/*
 * Holds a province, city and district, each as a UINT32 code plus a string name, in an immutable
 * Wire protobuf message with tags 1 to 6. The nested Builder collects the six values. Its build()
 * goes through the package-private constructor, which delegates to the public one and then calls
 * setBuilder. equals and hashCode use the same six fields in the same order. The hash is cached in
 * the inherited hashCode field and reused on later calls.
 */
package gjj.definition;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Area extends Message
{

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UI_PROVINCE_CODE = 0;
  public static final String DEFAULT_STR_PROVINCE = "";
  public static final Integer DEFAULT_UI_CITY_CODE = 0;
  public static final String DEFAULT_STR_CITY = "";
  public static final Integer DEFAULT_UI_DISTRICT_CODE = 0;
  public static final String DEFAULT_STR_DISTRICT = "";

  /**
   * Nothing in this class ties a code to its name string, so the two can be set to values that
   * disagree.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32)
  public final Integer ui_province_code;

  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String str_province;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer ui_city_code;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String str_city;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer ui_district_code;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String str_district;

  public Area(Integer ui_province_code, String str_province, Integer ui_city_code, String str_city, Integer ui_district_code, String str_district)
  {
    this.ui_province_code = ui_province_code;
    this.str_province = str_province;
    this.ui_city_code = ui_city_code;
    this.str_city = str_city;
    this.ui_district_code = ui_district_code;
    this.str_district = str_district;
  }

  Area(Builder builder)
  {
    this(builder.ui_province_code, builder.str_province, builder.ui_city_code, builder.str_city, builder.ui_district_code, builder.str_district);
    // setBuilder runs after the six final fields are assigned, because the this(...) call must be
    // the first statement.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) return true;
    if (!(obj instanceof Area)) return false;
    Area o = (Area) obj;
    // Fields are compared from province down to district, and the first mismatch ends the check.
    // An area differing only in str_district is compared all the way to the last field.
    return equals(ui_province_code, o.ui_province_code)
        && equals(str_province, o.str_province)
        && equals(ui_city_code, o.ui_city_code)
        && equals(str_city, o.str_city)
        && equals(ui_district_code, o.ui_district_code)
        && equals(str_district, o.str_district);
  }

  @Override
  public int hashCode()
  {
    int result = hashCode;
    // Worked example: ui_province_code 1 with every other field at its default gives 1, 37, 1369,
    // 50653, 1874161 and then 69343957, which is 37 to the fifth power. An Area left entirely at
    // its defaults hashes to 0, so it is never cached and is recomputed on each call.
    if (result == 0)
    {
      result = ui_province_code != null ? ui_province_code.hashCode() : 0;
      result = result * 37 + (str_province != null ? str_province.hashCode() : 0);
      result = result * 37 + (ui_city_code != null ? ui_city_code.hashCode() : 0);
      result = result * 37 + (str_city != null ? str_city.hashCode() : 0);
      result = result * 37 + (ui_district_code != null ? ui_district_code.hashCode() : 0);
      result = result * 37 + (str_district != null ? str_district.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builder for Area. Each field starts at Area's own default, so a field that is never set builds
   * with the value Area declares for it.
   */
  public static final class Builder extends Message.Builder<Area>
  {
    public Integer ui_province_code = Area.DEFAULT_UI_PROVINCE_CODE;
    public String str_province = "";
    public Integer ui_city_code = Area.DEFAULT_UI_CITY_CODE;
    public String str_city = "";
    public Integer ui_district_code = Area.DEFAULT_UI_DISTRICT_CODE;
    public String str_district = "";

    public Builder()
    {
    }

    public Builder(Area area)
    {
      // Java requires super(area) to run first, which is why the null check comes after it.
      super(area);
      // A null area gives a builder holding only the defaults.
      if (area == null)
        return;
      // Field references are copied as they are. String and Integer are immutable, so sharing them
      // with the source area does not let either object change the other.
      this.ui_province_code = area.ui_province_code;
      this.str_province = area.str_province;
      this.ui_city_code = area.ui_city_code;
      this.str_city = area.str_city;
      this.ui_district_code = area.ui_district_code;
      this.str_district = area.str_district;
    }

    /**
     * Setters store the value as given, null included, without checks. Each returns this so calls
     * can be chained.
     */
    public Builder ui_province_code(Integer ui_province_code)
    {
      this.ui_province_code = ui_province_code;
      return this;
    }

    public Builder str_province(String str_province)
    {
      this.str_province = str_province;
      return this;
    }

    public Builder ui_city_code(Integer ui_city_code)
    {
      this.ui_city_code = ui_city_code;
      return this;
    }

    public Builder str_city(String str_city)
    {
      this.str_city = str_city;
      return this;
    }

    public Builder ui_district_code(Integer ui_district_code)
    {
      this.ui_district_code = ui_district_code;
      return this;
    }

    public Builder str_district(String str_district)
    {
      this.str_district = str_district;
      return this;
    }

    @Override
    public Area build()
    {
      // Every call creates a new Area from the current fields, so one builder can produce several
      // areas as its fields are changed.
      return new Area(this);
    }
  }
}
