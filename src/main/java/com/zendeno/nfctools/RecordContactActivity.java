package com.zendeno.nfctools;

import com.zendeno.libs.commons.StringUtil;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Address;

/**
 * Contact record: name, company, mobile, mail, website and address as a vCard (the fields in the
 * order TagProfileBuilder reads a contact back). A mobile, a mail or a website is required.
 */
public class RecordContactActivity extends RecordEditorActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.record_contact;
    }

    @Override
    protected int[] getFieldIds() {
        return new int[]{IdResources.myContactName, IdResources.myCompany, IdResources.myTel, IdResources.myMail, IdResources.myWebsite, IdResources.myAddress};
    }

    @Override
    protected String[] buildRecord(String[] v) {
        if (v[2].isEmpty() && v[3].isEmpty() && v[4].isEmpty()) return fail(StringResources.err_some_fields_are_empty);
        if (!v[3].isEmpty() && !StringUtil.isValidText(v[3])) return fail(StringResources.err_incorrect_mail);
        VCard vcard = new VCard();
        String description = "";
        if (!v[0].isEmpty()) {
            vcard.setFormattedName(v[0]);
            description += v[0] + "\n";
        }
        if (!v[1].isEmpty()) {
            vcard.setOrganization(v[1]);
            description += v[1] + "\n";
        }
        if (!v[5].isEmpty()) {
            Address address = new Address();
            address.setStreetAddress(v[5]);
            vcard.addAddress(address);
            description += v[5] + "\n";
        }
        if (!v[2].isEmpty()) {
            vcard.addTelephoneNumber(v[2], TelephoneType.CELL);
            description += v[2] + "\n";
        }
        if (!v[3].isEmpty()) {
            vcard.addEmail(v[3]);
            description += v[3] + "\n";
        }
        if (!v[4].isEmpty()) {
            vcard.addUrl(v[4]);
            description += v[4];
        }
        return new String[]{"5", Ezvcard.write(vcard).version(VCardVersion.V3_0).prodId(false).go(), description};
    }
}
