/*
 * Tests a DataDroidRequest that holds values of several types and is written to a Parcel and read
 * back through CREATOR. Every field and typed parameter, the id and the cache id must come back
 * equal. A second test checks that request ids and PacketCodec frame sequence numbers come from
 * one increasing order, so a request id can never equal a frame sequence.
 */
package com.alteza.common.lib.datadroid.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.alteza.common.lib.request.PacketCodec;

import gjj.monitor.monitor_api.AppReportReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataDroidRequestTest {

    @Test
    public void survivesParcelRoundTripWithParams() {
        DataDroidRequest request = new DataDroidRequest("upload.Upload");
        request.setOperation("upload.Upload");
        request.setCachePolicy(5);
        request.put("appId", 3);
        request.put("historyTaskId", 42L);
        request.put("isUploadTest", true);
        request.put("description", "wall");
        request.put("fileUrlList", new ArrayList<String>(Arrays.asList("/a.jpg", "/b.jpg")));
        // putParam stores a message object, and the copy returns it through getSerializable.
        request.putParam("reportData", new AppReportReq.Builder().build());

        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // The read must start from the first byte written, so the position is rewound before
        // createFromParcel.
        parcel.setDataPosition(0);
        DataDroidRequest copy = DataDroidRequest.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // The whole copy must be equal first; the asserts after it find which field differs when
        // it is not.
        assertEquals(request, copy);
        assertEquals(request.getId(), copy.getId());
        assertEquals("upload.Upload", copy.getCommand());
        assertEquals("upload.Upload", copy.getServiceName());
        assertEquals(5, copy.getCachePolicy());
        assertEquals(3, copy.getInt("appId"));
        assertEquals(42L, copy.getLong("historyTaskId"));
        assertTrue(copy.getBoolean("isUploadTest"));
        assertEquals("wall", copy.getString("description"));
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), copy.getSerializable("fileUrlList"));
        assertEquals(new AppReportReq.Builder().build(), copy.getSerializable("reportData"));
        assertEquals(request.getCacheId(), copy.getCacheId());
    }

    @Test
    public void requestIdsAndFrameSequencesNeverCollide() {
        int seq = PacketCodec.nextSequence();
        int id = new DataDroidRequest("a.B").getId();
        // The id is taken between two sequence numbers and must fall strictly between them, so
        // both must come from one rising counter.
        assertTrue(id > seq && PacketCodec.nextSequence() > id);
    }
}
