package com.zendeno.nfctools;

import com.zendeno.libs.commons.StringUtil;

public class RecordCustomActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_custom;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myCustomMimeRecord1, IdResources.myCustomMimeRecord2, IdResources.myCustomDataRecord};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[0].isEmpty() || v[1].isEmpty()) return fail(StringResources.err_content_type_is_empty);
        if (v[2].isEmpty()) return fail(StringResources.err_data_is_empty);
        // The MIME type travels in itemRecordExtra
        itemRecordExtra = v[0] + "/" + v[1];
        return new String[]{"8", v[2], v[2]};
    }
}
