/*
 * Turns a command name into a new Operation by reflection. The part after the last dot names a
 * class in the operation package, and the class found is remembered per command in a concurrent
 * map. Each call returns a new instance, so operations are not shared between requests.
 */
package com.alteza.common.module.net.operation;

import android.text.TextUtils;

import com.alteza.common.lib.datadroid.service.Operation;
import com.alteza.common.lib.util.CommonUtils;
import com.alteza.common.module.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GjjOperationFactory {
    public static final String RSP_BODY = "rsp.body";
    public static final String RSP_BODY_BYTES = "rsp.body.bytes";
    public static final String RSP_HEADER = "rsp.header";
    private static final Map<String, Class> mOperationClassMap = new ConcurrentHashMap();

    public static Operation getOperationForType(String cmd) {

        Class operationClass = mOperationClassMap.get(cmd);
        if (operationClass == null) {
            if (TextUtils.isEmpty(cmd)) {
                return null;
            }

            String[] parts = cmd.split("\\.");
            if ((parts == null) || (parts.length < 2) || (TextUtils.isEmpty(parts[(parts.length - 1)]))) {
                return null;
            }

            try {
                StringBuilder operName = CommonUtils.obtain();
                operName.append("com.alteza.common.module.net.operation");
                // For example, config.AppGetConfig becomes
                // com.alteza.common.module.net.operation.AppGetConfigOperation. A command with no
                // dot, or one ending in a dot, gives null.
                operName.append('.').append(parts[(parts.length - 1)]).append("Operation");
                operationClass = Class.forName(operName.toString());
                mOperationClassMap.put(cmd, operationClass);
            } catch (Exception e) {

                // A class that cannot be loaded is not remembered, so the next call tries the
                // lookup again.
                Logger.logException(e);
                return null;
            }
        }
        try {
            // The class needs an accessible no-argument constructor and must implement Operation.
            return (Operation)operationClass.newInstance();
        } catch (Exception e1) {
            Logger.logException(e1);
        }
        return null;
    }
}
