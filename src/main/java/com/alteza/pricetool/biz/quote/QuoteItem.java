package com.alteza.pricetool.biz.quote;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteItem implements Parcelable {

  public static int TYPE_1 = 1;
  public static int TYPE_2 = 2;
  public static int TYPE_3 = 3;
  public static int TYPE_4 = 4;
  public static int TYPE_5 = 5;
  public static int TYPE_6 = 6;
  public static int TYPE_7 = 7;
  
  public static int STATE_1 = 1;
  public static int STATE_2 = 2;

  /** The rooms code's names: count holds the type, price the size. */
  public static int TYPE_ROOM = TYPE_2; // 主卧
  public static int TYPE_BASIC_EQUIP = TYPE_5; // 卫生间
  public static int TYPE_BEDROOM = TYPE_6; // 次卧
  public static int TYPE_SUITE = TYPE_7; // 书房
  public static int SIZE_LARGE = STATE_1;
  public static int SIZE_SMALL = STATE_2;

  /**
   * label may be null, because Parcel writeString and readString carry null through.
   */
  public String label;
  public int count;
  public int price;

  public QuoteItem() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order must match the Parcel constructor exactly: label, count, then price.
   * Reordering one side without the other corrupts every unparcelled item.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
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
