/*
 * Holds one quote's inputs, option flags, computed amounts and room list, and moves them between
 * screens as a Parcelable. Parcel data is positional, so the Parcel constructor and writeToParcel
 * must name the same fields in the same order with matching int or double calls, and items goes
 * last as a typed list of QuoteItem. Nothing is computed here: the screens set the inputs and
 * counters, and the amounts stay 0.0 until something else fills them.
 */
package com.alteza.pricetool.biz.quote;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One quote: the inputs of PriceFragment, the rooms of ChangeRoomFragment and the amounts that
 * calculatePrice fills in. Options are 1 when chosen and 2 when not.
 */
public class PriceData implements Parcelable {

    /** PriceFragment → RoutePlanActivity; a Fragment's request code must fit in 16 bits. */
    public static final int ROUTE_REQUEST_CODE = 0x101;

    /** RoutePlanActivity's result, carrying the extra "distance". */
    public static final int RESULT_CODE = Activity.RESULT_OK;

    /**
     * Android looks up this static CREATOR by name whenever a PriceData is read back from a Parcel
     * or an Intent extra.
     */
    public static final Parcelable.Creator<PriceData> CREATOR = new ResultParcelCreator();

    /** 体验店: index into R.array.g / R.array.f. */
    public int experienceStore;
    /** 套餐: index into R.array.h / R.array.i. */
    public int packageIndex;
    /** 计费面积 = area / 0.75. */
    public double area;
    /** R.array.e position: 1 and 2 charge 200 / 100 per floor above the first. */
    public int elevator;
    /**
     * Used together with elevator to work out the per-floor charge.
     */
    public int floor;
    /** km */
    public double distance;

    /**
     * Each option holds 1 when chosen and 2 when not; a new PriceData starts them at 0, which is
     * neither.
     */
    public int termiteOption;
    public int dismantleOption;
    public int hydropowerOption;
    public int manageOption;
    public int taxOption;

    /** 白蚁防治, 拆改, 水电 amounts in 元. */
    public double termite;
    public double dismantle;
    public double hydropower;
    /** 工程小计 */
    public double projectCountValue;
    /** 管理费 */
    public double manageValue;
    /** 税金 */
    public double taxValue;
    /**
     * Sum of the quote; 0.0 on a new PriceData until it is filled in.
     */
    public double totalPrice;

    /** Rooms added beyond the base list: large (6500), small (3000), bathrooms (8800). */
    public int bigPipeCount;
    public int smallPipeCount;
    public int basicEquipCount;
    /** Base rooms and bathrooms of the area band (layout text). */
    public int roomCount;
    public int mode;

    /**
     * Null on a new PriceData; the DigestUtil add methods call items.add, so a list must be
     * assigned first or they throw NullPointerException.
     */
    public ArrayList<QuoteItem> items;

    /**
     * Every field starts at 0, 0.0 or null; the caller sets them.
     */
    public PriceData() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel: a readInt where a
     * double was written would misalign every field after it.
     */
    PriceData(Parcel in) {
        experienceStore = in.readInt();
        packageIndex = in.readInt();
        area = in.readDouble();
        elevator = in.readInt();
        floor = in.readInt();
        distance = in.readDouble();
        termiteOption = in.readInt();
        dismantleOption = in.readInt();
        hydropowerOption = in.readInt();
        manageOption = in.readInt();
        taxOption = in.readInt();
        termite = in.readDouble();
        dismantle = in.readDouble();
        hydropower = in.readDouble();
        projectCountValue = in.readDouble();
        manageValue = in.readDouble();
        taxValue = in.readDouble();
        totalPrice = in.readDouble();
        bigPipeCount = in.readInt();
        smallPipeCount = in.readInt();
        basicEquipCount = in.readInt();
        roomCount = in.readInt();
        mode = in.readInt();
        // A list written as null comes back as null here, not as an empty list.
        items = in.createTypedArrayList(QuoteItem.CREATOR);
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    /** Same order as PriceData(Parcel). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(experienceStore);
        dest.writeInt(packageIndex);
        dest.writeDouble(area);
        dest.writeInt(elevator);
        dest.writeInt(floor);
        dest.writeDouble(distance);
        dest.writeInt(termiteOption);
        dest.writeInt(dismantleOption);
        dest.writeInt(hydropowerOption);
        dest.writeInt(manageOption);
        dest.writeInt(taxOption);
        dest.writeDouble(termite);
        dest.writeDouble(dismantle);
        dest.writeDouble(hydropower);
        dest.writeDouble(projectCountValue);
        dest.writeDouble(manageValue);
        dest.writeDouble(taxValue);
        dest.writeDouble(totalPrice);
        dest.writeInt(bigPipeCount);
        dest.writeInt(smallPipeCount);
        dest.writeInt(basicEquipCount);
        dest.writeInt(roomCount);
        dest.writeInt(mode);
        // Each QuoteItem writes itself, and must be readable by QuoteItem.CREATOR, which the
        // constructor uses.
        dest.writeTypedList(items);
    }
}
