package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code R.array}.
 */
public final class ArrayRes {
    /** {@code @array/addRoom_777_array} */
    public static final int addRoom_777_array = 2131296256;
    /** {@code @array/addRoom_999_array} */
    public static final int addRoom_999_array = 2131296257;
    /** {@code @array/addRoom_value_array} */
    public static final int addRoom_value_array = 2131296258;
    /** {@code @array/city_array} */
    public static final int city_array = 2131296259;
    /** {@code @array/elevator_array} */
    public static final int elevator_array = 2131296260;
    /** {@code @array/experienceStore_address_array} */
    public static final int experienceStore_address_array = 2131296261;
    /** {@code @array/experienceStore_array} */
    public static final int experienceStore_array = 2131296262;
    /** {@code @array/package_array} */
    public static final int package_array = 2131296263;
    /** {@code @array/package_value_array} */
    public static final int package_value_array = 2131296264;
}
