package com.velreren.multiscreen.sync;

import org.json.JSONArray;

/**
 * The transform (a 3x3 matrix, row by row) a phone applies to the picture it projects.
 */
public class MultiMatrixEvent extends MultiPageModeEvent {

    private float[] mMatrixValues = new float[9];

    public MultiMatrixEvent(String value) {
        super(value);
        try {
            JSONArray array = new JSONArray(DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.MATRIX, "[]"));
            for (int i = 0; i < array.length() && i < mMatrixValues.length; i++) {
                mMatrixValues[i] = (float) array.optDouble(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float[] getMatrixValues() {
        return mMatrixValues;
    }
}
