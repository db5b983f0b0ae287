/*
 * A Parcelable request with a fixed id and command, a settable service name and cache policy, and
 * a Bundle of Serializable params. The constructor takes the id from PacketCodec and stores it in
 * the preferences, so App must be created first. Parcelling writes and reads the fields in one
 * fixed order. equals compares every field and each param value, while hashCode uses only the id,
 * which equal requests share. getCacheId instead hashes the command and the sorted params.
 */
package com.alteza.common.lib.datadroid.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.alteza.common.app.App;
import com.alteza.common.lib.request.PacketCodec;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * 一次请求：命令、处理它的服务名（Operation 类型）、缓存策略和参数。
 * The id comes from PacketCodec.nextSequence(), so it never collides with a frame seq; GjjOperation
 * sends it as the header seq. The last id is kept in the preferences and App goes on after it at the
 * next start, so an id kept with an upload task does not come back in a later run.
 */
public class DataDroidRequest implements Parcelable {

    public static final String LAST_ID_KEY = "last_request_id";

    private final int id;
    private final String command;
    private String serviceName;
    /**
     * RequestService.sendCached treats policy 4 as cache then network; the default 0 makes a
     * cached result final.
     */
    private int cachePolicy = 0;
    /**
     * Seconds GjjOperation keeps a response. No caller sets it, so it stays 0.
     */
    private int cacheTime = 0;
    private final Bundle params;

    public DataDroidRequest(String command) {
        this.id = PacketCodec.nextSequence();
        // apply writes the preferences asynchronously; the id is stored on every construction, so
        // the last request made wins.
        App.getInstance().getPreferences().edit().putInt(LAST_ID_KEY, id).apply();
        this.command = command;
        this.params = new Bundle();
    }

    /**
     * Reads int, string, string, int, int, bundle: the order writeToParcel writes, and changing
     * one means changing both.
     */
    private DataDroidRequest(Parcel in) {
        id = in.readInt();
        command = in.readString();
        serviceName = in.readString();
        cachePolicy = in.readInt();
        cacheTime = in.readInt();
        // Uses this class's loader so Serializable param values of app classes can be rebuilt.
        params = in.readBundle(DataDroidRequest.class.getClassLoader());
    }

    /** 请求 id. */
    public int getId() {
        return id;
    }

    /** 命令, e.g. "config.AppGetConfig". */
    public String getCommand() {
        return command;
    }

    /** 服务名：RequestService 按它取 Operation. */
    public String getServiceName() {
        return serviceName;
    }

    /** 缓存策略. */
    public int getCachePolicy() {
        return cachePolicy;
    }

    /** 缓存时间（秒）. */
    public int getCacheTime() {
        return cacheTime;
    }

    /**
     * 缓存 id: made from the command and the params (not the id), so the same request sent again
     * finds the same cache entry.
     */
    public int getCacheId() {
        int hash = command == null ? 0 : command.hashCode();
        // Keys are sorted so insertion order does not matter. With command hash h and params {b:2,
        // a:1}: hash = 31*h+"a".hashCode(), then 31*hash+1, then 31*hash+"b".hashCode(), then
        // 31*hash+2. int overflow wraps silently, a null command or value counts as 0, and a value
        // with identity hashCode such as an array gives a new id each time.
        for (String key : new TreeSet<String>(params.keySet())) {
            hash = 31 * hash + key.hashCode();
            hash = 31 * hash + Objects.hashCode(params.get(key));
        }
        return hash;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * RequestService looks up the Operation by this name; when it is never set,
     * getOperationForType gets null.
     */
    public void setOperation(String serviceName) {
        setServiceName(serviceName);
    }

    public void setCachePolicy(int cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    /**
     * Numbers, strings, lists and Wire messages are all Serializable; the typed getters read them
     * back.
     */
    public void put(String name, Serializable value) {
        // Values stay in the Bundle as given, so an Integer put here is read back by getInt.
        params.putSerializable(name, value);
    }

    public void putParam(String name, Serializable value) {
        put(name, value);
    }

    /**
     * Bundle's typed getters return 0 or false for a missing key, and getString and
     * getSerializable return null.
     */
    public int getInt(String name) {
        return params.getInt(name);
    }

    public long getLong(String name) {
        return params.getLong(name);
    }

    public String getString(String name) {
        return params.getString(name);
    }

    public Serializable getSerializable(String name) {
        return params.getSerializable(name);
    }

    public boolean getBoolean(String name) {
        return params.getBoolean(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataDroidRequest)) {
            return false;
        }
        DataDroidRequest other = (DataDroidRequest) o;
        // Two requests with the same command and params but different ids are never equal.
        if (id != other.id || cachePolicy != other.cachePolicy || cacheTime != other.cacheTime
                || !Objects.equals(command, other.command) || !Objects.equals(serviceName, other.serviceName)) {
            return false;
        }
        // Key sets must match before values are compared with Objects.equals; arrays therefore
        // match only when they are the same object.
        Set<String> keys = params.keySet();
        if (!keys.equals(other.params.keySet())) {
            return false;
        }
        for (String key : keys) {
            if (!Objects.equals(params.get(key), other.params.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only the id, which equal requests always share, so equals and hashCode agree.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(command);
        dest.writeString(serviceName);
        dest.writeInt(cachePolicy);
        dest.writeInt(cacheTime);
        dest.writeBundle(params);
    }

    public static final Creator<DataDroidRequest> CREATOR = new Creator<DataDroidRequest>() {
        @Override
        public DataDroidRequest createFromParcel(Parcel in) {
            return new DataDroidRequest(in);
        }

        @Override
        public DataDroidRequest[] newArray(int size) {
            return new DataDroidRequest[size];
        }
    };
}
