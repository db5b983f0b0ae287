/*
 * Holds one quote line, a label plus two ints, and lets Android pass it between components inside
 * a Parcel: writeToParcel flattens the three fields and CREATOR rebuilds an instance through the
 * protected Parcel constructor.
 */
package com.alteza.pricetool.biz.quote;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteItem implements Parcelable {

  /** The rooms code's names: count holds the type, price the size. */
  public static int TYPE_LIVING_ROOM = 1;
  public static int TYPE_ROOM = 2; // 主卧
  public static int TYPE_KITCHEN = 3;
  public static int TYPE_BALCONY = 4;
  public static int TYPE_BASIC_EQUIP = 5; // 卫生间
  public static int TYPE_BEDROOM = 6; // 次卧
  public static int TYPE_SUITE = 7; // 书房
  
  public static int SIZE_LARGE = 1;
  public static int SIZE_SMALL = 2;

  public String label;
  public int count;
  public int price;

  public QuoteItem() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Written as label, count, price; the Parcel constructor reads them back in this exact order,
    // so a new field must go in the same slot in both.
    dest.writeString(this.label);
    dest.writeInt(this.count);
    dest.writeInt(this.price);
  }

  protected QuoteItem(Parcel in) {
    this.label = in.readString();
    this.count = in.readInt();
    this.price = in.readInt();
  }

  public static final Parcelable.Creator<QuoteItem> CREATOR = new Parcelable.Creator<QuoteItem>() {
    public QuoteItem createFromParcel(Parcel source) {
      return new QuoteItem(source);
    }

    public QuoteItem[] newArray(int size) {
      return new QuoteItem[size];
    }
  };
}
