package com.zendeno.libs.commons;

import android.content.Context;
import android.content.res.Resources;
import android.net.MailTo;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.format.DateFormat;

import app.libs.nfc.core.NfcRecord;
import app.libs.nfc.core.NfcTag;
import app.libs.nfc.core.WifiRecord;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Telephone;

import com.zendeno.apps.nfctools.se.R;
import com.zendeno.libs.core.WDCore;
import com.zendeno.nfctools.RecordSocialActivity;
import com.zendeno.nfctools.RecordVideoActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that turn one record, or every record of a profile, into JSON profile data. Each
 * per-type builder fills two string maps, "tag.profile.fields" and "tag.profile.config", and
 * returns null when anything in its try block throws. A record that cannot be parsed therefore
 * yields no data at all, never partial data.
 */
public class TagProfileBuilder {

    /**
     * Copies the record's toString value unchanged into field1, itemRecord and itemDescription.
     * Like every builder here, the config always carries requestType, itemRecord, itemDescription,
     * a null itemHash and itemUpdate set to "false".
     */
    private static HashMap<String, HashMap<String, String>> buildRawRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested record */
            String requestedRecord = record.toString();
            /* Add fields data */
            profileFieldsMap.put("field1", requestedRecord);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(3));
            profileConfigMap.put("itemRecord", requestedRecord);
            profileConfigMap.put("itemDescription", requestedRecord);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /* Public method that builds the profile data of all records of a profile */
    public static JSONObject buildProfileData(NfcTag profile) {
        /* Create a result JSON object */
        JSONObject resultJson = new JSONObject();
        /* If the profile varialble is not null */
        if (profile != null) {
            // A null profile gives an empty object, never null.
            try {
                /* Get the records and create a JSON array */
                ArrayList<NfcRecord> recordsList = profile.getRecords();
                // Every record adds exactly one entry, except the text records of an emergency
                // record, which add one together. A record whose type is unknown or whose builder
                // fails adds an empty object. If anything throws before the put below,
                // "tag.profile.data" is never set and the returned object is empty.
                JSONArray arrayRecords = new JSONArray();
                /* For each record */
                for (int i = 0; i < recordsList.size(); i++) {
                    HashMap<String, HashMap<String, String>> emergency = buildEmergencyRecord(recordsList, i);
                    if (emergency != null) {
                        i += Integer.parseInt(emergency.get("tag.profile.config").remove("recordCount")) - 1;
                        JSONObject recordProfile = new JSONObject();
                        recordProfile.put("tag.profile.fields", new JSONObject(emergency.get("tag.profile.fields")));
                        recordProfile.put("tag.profile.config", new JSONObject(emergency.get("tag.profile.config")));
                        arrayRecords.put(recordProfile);
                        continue;
                    }
                    /* Build the record profile */
                    JSONObject recordProfile = buildRecordProfile(recordsList.get(i));
                    /* Add the record profile to the array */
                    arrayRecords.put(recordProfile);
                }
                /* Put the profile data array in the result JSON object */
                resultJson.put("tag.profile.data", arrayRecords);
            } catch (Exception e) {
                /* Catch exception */
            }
        }
        /* Return result JSON object */
        return resultJson;
    }

    /**
     * RecordEmergencyActivity writes one text record per entry, "<label> <value>", with the labels
     * of the language chosen, in this order. A text record that starts with a name label begins an
     * emergency record, and the text records after it that start with the next labels of that
     * language belong to it. Returns null when the record at start begins none; the config's
     * "recordCount" tells how many records were used.
     */
    private static HashMap<String, HashMap<String, String>> buildEmergencyRecord(ArrayList<NfcRecord> records, int start) {
        if (records.get(start).getRecordType() != 2) {
            return null;
        }
        String[] keys = {"name", "birth_date", "address", "special", "blood_type", "organ_donation", "additional", "contact"};
        Context appContext = WDCore.getInstance().getApplicationContext();
        Resources appResources = appContext.getResources();
        int languages = appResources.getStringArray(R.array.emergency_lang_array).length;
        for (int language = 0; language < languages; language++) {
            String[] labels = new String[keys.length];
            for (int k = 0; k < keys.length; k++) {
                labels[k] = appContext.getString(appResources.getIdentifier("record_emergency_rec_" + language + "_" + keys[k], "string", appContext.getPackageName())) + " ";
            }
            String[] found = new String[keys.length];
            ArrayList<String> entries = new ArrayList<String>();
            int k = 0;
            for (int i = start; i < records.size() && records.get(i).getRecordType() == 2; i++) {
                String text = records.get(i).getText();
                while (k > 0 && k < keys.length && !text.startsWith(labels[k])) {
                    k++;
                }
                if (k == keys.length || !text.startsWith(labels[k])) {
                    break;
                }
                found[k] = text.substring(labels[k].length());
                entries.add(text);
                k++;
            }
            if (entries.isEmpty()) {
                continue;
            }
            HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
            profileFieldsMap.put("field1", String.valueOf(language));
            profileFieldsMap.put("field2", found[0]);
            String birthDate = found[1];
            if (birthDate != null) {
                try {
                    Calendar c = Calendar.getInstance();
                    int thisYear = c.get(Calendar.YEAR);
                    c.setTime(DateFormat.getDateFormat(appContext).parse(birthDate));
                    // A two-digit year is read as one in the last hundred years
                    if (c.get(Calendar.YEAR) > thisYear) {
                        c.add(Calendar.YEAR, -100);
                    }
                    profileFieldsMap.put("field3", c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));
                } catch (Exception e) {
                    WDCore.logException(e);
                }
            }
            profileFieldsMap.put("field4", found[2] != null ? found[2] : "");
            profileFieldsMap.put("field5", found[3] != null ? found[3] : "");
            int bloodType = Arrays.asList(appResources.getStringArray(R.array.emergency_blood_type_array)).indexOf(found[4]);
            profileFieldsMap.put("field6", String.valueOf(Math.max(bloodType, 0)));
            String organ = found[5];
            String organYes = appContext.getString(appResources.getIdentifier("record_emergency_rec_" + language + "_organ_donation_yes", "string", appContext.getPackageName()));
            String organNo = appContext.getString(appResources.getIdentifier("record_emergency_rec_" + language + "_organ_donation_no", "string", appContext.getPackageName()));
            profileFieldsMap.put("field7", organYes.equals(organ) ? "1" : organNo.equals(organ) ? "2" : "0");
            profileFieldsMap.put("field8", found[6] != null ? found[6] : "");
            // The contact is "name (tel)", or the name or the telephone alone
            String contact = found[7] != null ? found[7] : "";
            String contactName = contact;
            String contactTel = "";
            if (contact.endsWith(")") && contact.contains(" (")) {
                contactName = contact.substring(0, contact.lastIndexOf(" ("));
                contactTel = contact.substring(contact.lastIndexOf(" (") + 2, contact.length() - 1);
            } else if (contact.matches("[0-9+*#() .-]+")) {
                contactName = "";
                contactTel = contact;
            }
            profileFieldsMap.put("field9", contactName);
            profileFieldsMap.put("field10", contactTel);

            HashMap<String, String> profileConfigMap = new HashMap<String, String>();
            profileConfigMap.put("requestType", String.valueOf(43));
            profileConfigMap.put("itemRecord", String.join("|", entries));
            profileConfigMap.put("itemDescription", String.join("\n", entries));
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
            profileConfigMap.put("recordCount", String.valueOf(entries.size()));

            HashMap<String, HashMap<String, String>> resultMap = new HashMap<String, HashMap<String, String>>();
            resultMap.put("tag.profile.fields", profileFieldsMap);
            resultMap.put("tag.profile.config", profileConfigMap);
            return resultMap;
        }
        return null;
    }

    /**
     * Drops every "q=" in the query and URL-decodes the rest. For example, a query of
     * "q=hello%20world" gives field1 "hello world". A value without a query makes getEncodedQuery
     * return null, the replace throws, and the method returns null.
     */
    private static HashMap<String, HashMap<String, String>> buildUriQueryRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI type string and query string */
            String requestedUriString = requestedUri.toString();
            String requestedUriQueryString = requestedUri.getEncodedQuery();

            /* Get requested data */
            String requestedData = URLDecoder.decode(requestedUriQueryString.replace("q=", ""), "utf-8");

            /* Add fields data */
            profileFieldsMap.put("field1", requestedData);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(10));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Splits a payment URI into address, amount and message. For
     * "bitcoin:abc?amount=0.5&message=hi", field1 is "abc", field2 is "0.5" and field3 is "hi". A
     * URI without a query string is rejected. Unlike most builders here, the exception is logged
     * before returning null.
     */
    private static HashMap<String, HashMap<String, String>> buildBitcoinRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Message of the payment */
            String dataMessage;
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String initialUriAsString = requestedUri.toString();
            /* Get the Uri query string */
            String requestedUriQueryString = requestedUri.getEncodedQuery();
            /* If query string is null throw exception */
            if (requestedUriQueryString == null) throw new Exception();
            /* Convert uri to address, amount and message */
            String bitcoinAddress = initialUriAsString.replace(requestedUri.getScheme() + ":", "");
            // Removing "scheme:" and then "?query" leaves only the address between them.
            bitcoinAddress = bitcoinAddress.replace("?" + requestedUriQueryString, "");
            /* Get application context */
            Context appContext = WDCore.getInstance().getApplicationContext();
            /* Extract amount */
            String dataAmount = "";
            dataMessage = "";
            if ((initialUriAsString.contains("?amount=")) || (initialUriAsString.contains("&amount="))) {
                dataAmount = DataUtils.parseQuery(requestedUriQueryString).get("amount");
                /* Add fields data */
                profileFieldsMap.put("field2", dataAmount);
            }
            /* Extract message */
            if ((initialUriAsString.contains("?message=")) || (initialUriAsString.contains("&message="))) {
                // The key must follow "?" or "&", so a parameter such as "xmessage=" is not taken
                // as the message. Field2 and field3 exist only when their parameters are present.
                dataMessage = Uri.decode(DataUtils.parseQuery(requestedUriQueryString).get("message"));
                /* Add fields data */
                profileFieldsMap.put("field3", dataMessage);
            }
            /* Described data */
            String describedData = bitcoinAddress;
            // The amount and message lines are appended only when non-empty, each after a newline
            // and a localized title. The description is therefore one to three lines long.
            if ((dataAmount != null) && (!(dataAmount.isEmpty()))) {
                describedData += "\n" + appContext.getString(R.string.record_bitcoin_amount_title) + " " + dataAmount + " " + appContext.getString(R.string.record_bitcoin_amount_btc);
            }
            if ((dataMessage != null) && (!(dataMessage.isEmpty()))) {
                describedData += "\n" + appContext.getString(R.string.record_bitcoin_message_title) + " " + dataMessage;
            }
            /* Add fields data */
            profileFieldsMap.put("field1", bitcoinAddress);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(29));
            // itemRecord keeps the whole URI while field1 holds only the address.
            profileConfigMap.put("itemRecord", initialUriAsString);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            WDCore.logException(e);
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * The string read from the record is used unchanged for field1, itemRecord and
     * itemDescription.
     */
    private static HashMap<String, HashMap<String, String>> buildValueRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested value */
            String requestedRecord = record.getValue();
            /* Add fields data */
            profileFieldsMap.put("field1", requestedRecord);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(11));
            profileConfigMap.put("itemRecord", requestedRecord);
            profileConfigMap.put("itemDescription", requestedRecord);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Expects a query of the form "q=<lat>,<lon>(<label>)". For "q=48.85,2.35(Home)", field1 is
     * "Home", field2 is "48.85" and field3 is "2.35". The description is "Home\n48.85,2.35".
     */
    private static HashMap<String, HashMap<String, String>> buildGeoLabelRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String requestedUriString = requestedUri.toString();
            /* Get the Uri query string */
            String requestedUriQueryString = requestedUri.getEncodedQuery();

            /* Get requested data */
            String requestedData = requestedUriQueryString.replace("q=", "");

            // The limit of 2 splits only at the first "(", so a label that itself contains "("
            // stays whole in the second part. With no "(" the record is rejected.
            String[] requestedDataParts = requestedData.split("\\(", 2);
            if (requestedDataParts.length != 2) {
                throw new Exception();
            }

            requestedData = requestedDataParts[0];

            // Anything other than exactly one comma before the "(" rejects the record.
            String[] requestedDataCoordinates = requestedData.split(",");
            if (requestedDataCoordinates.length != 2) {
                throw new Exception();
            }

            String requestedLabel = URLDecoder.decode(requestedDataParts[1], "utf-8");

            // Drops the last character, the closing ")" in the expected form. An empty label after
            // decoding makes substring throw, and the record is rejected.
            requestedLabel = requestedLabel.substring(0, requestedLabel.length() - 1);

            /* Add fields data */
            profileFieldsMap.put("field1", requestedLabel);
            profileFieldsMap.put("field2", requestedDataCoordinates[0]);
            profileFieldsMap.put("field3", requestedDataCoordinates[1]);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(42));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedLabel + "\n" + requestedDataParts[0]);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Removes the literal "google.navigation:q=" and URL-decodes the rest, so
     * "google.navigation:q=Main%20St" gives "Main St". With any other prefix, the whole URI string
     * is decoded and kept.
     */
    private static HashMap<String, HashMap<String, String>> buildNavigationRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String requestedUriString = requestedUri.toString();

            /* Get requested data */
            String requestedData = requestedUriString.replace("google.navigation:q=", "");
            requestedData = URLDecoder.decode(requestedData, "utf-8");

            /* Add fields data */
            profileFieldsMap.put("field1", requestedData);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(39));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Splits the text after "scheme:" at commas. A value of "1.5,2.5" after the scheme gives
     * field1 "1.5" and field2 "2.5". Any further parts are ignored.
     */
    private static HashMap<String, HashMap<String, String>> buildCommaPairRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String requestedUriString = requestedUri.toString();

            /* Get requested data */
            String requestedData = requestedUriString.replace(requestedUri.getScheme() + ":", "");
            // With no comma the array has one element, reading index 1 throws, and the record is
            // rejected. String.split drops trailing empty strings, so "1.5," is rejected the same
            // way.
            String[] requestedDataParts = requestedData.split(",");

            /* Fix data if empty */
            String dataPart1 = "";
            if (requestedDataParts[0] != null) {
                dataPart1 = requestedDataParts[0];
            }
            String dataPart2 = "";
            if (requestedDataParts[1] != null) {
                dataPart2 = requestedDataParts[1];
            }
            String describeData = dataPart1 + "," + dataPart2;

            /* Add fields data */
            profileFieldsMap.put("field1", dataPart1);
            profileFieldsMap.put("field2", dataPart2);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(9));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", describeData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    private static HashMap<String, HashMap<String, String>> buildMailtoRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri initialRequestedUri = record.getUri();
            /* Get URI as string */
            String initialRequestedUriString = initialRequestedUri.toString();
            /* If it is not a mailto throw exception */
            if (!(MailTo.isMailTo(initialRequestedUriString))) throw new Exception();

            /* Parse the mailto uri */
            MailTo requestedMailTo = MailTo.parse(initialRequestedUriString);

            String emailTo = requestedMailTo.getTo();
            // MailTo decodes the query before splitting it at "&", so the subject and body are
            // taken from the encoded query instead.
            String emailSubject = null;
            String emailBody = null;
            for (String pair : String.valueOf(initialRequestedUri.getEncodedQuery()).split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2 && nameValue[0].equalsIgnoreCase("subject")) emailSubject = Uri.decode(nameValue[1]);
                if (nameValue.length == 2 && nameValue[0].equalsIgnoreCase("body")) emailBody = Uri.decode(nameValue[1]);
            }

            /* Described data */
            String describedData = "";
            if (emailTo != null) {
                describedData = emailTo;
                profileFieldsMap.put("field1", emailTo);
            }

            if (emailSubject != null) {
                describedData += "\n" + emailSubject;
                profileFieldsMap.put("field2", emailSubject);
            }
            if (emailBody != null) {
                describedData += "\n" + emailBody;
                profileFieldsMap.put("field3", emailBody);
            }

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(4));
            profileConfigMap.put("itemRecord", initialRequestedUriString);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));

        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Splits the extra string read from the record at "/", so "a/b" gives field1 "a" and field2
     * "b". Field3, itemRecord and itemDescription hold the record's toString value. Only this
     * builder sets itemRecordExtra.
     */
    private static HashMap<String, HashMap<String, String>> buildSlashPairRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested record value */
            String requestedRecord = record.toString();
            String requestedRecordExtra = record.getMimeType();
            /* Get requested data */
            String dataPart1 = "";
            String dataPart2 = "";

            // Without a "/", or with nothing after it, there is no index 1, the read below throws,
            // and the record is rejected.
            String[] requestedRecordParts = requestedRecordExtra.split("/");
            if (requestedRecordParts[0] != null) {
                dataPart1 = requestedRecordParts[0];
            }
            if (requestedRecordParts[1] != null) {
                dataPart2 = requestedRecordParts[1];
            }

            /* Add fields data */
            profileFieldsMap.put("field1", dataPart1);
            profileFieldsMap.put("field2", dataPart2);
            profileFieldsMap.put("field3", requestedRecord);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(8));
            profileConfigMap.put("itemRecord", requestedRecord);
            profileConfigMap.put("itemRecordExtra", requestedRecordExtra);
            profileConfigMap.put("itemDescription", requestedRecord);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Expects "geo:<lat>,<lon>?q=<name>". For "geo:48.85,2.35?q=Main%20St", field1 is "Main St",
     * field2 is "48.85" and field3 is "2.35". The description is "Main St\n48.85,2.35".
     */
    private static HashMap<String, HashMap<String, String>> buildGeoRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String requestedUriString = requestedUri.toString();

            /* Get requested data */
            int requestedIndexOfQuestion = requestedUriString.indexOf("?q=");

            // The name starts three characters after the index, the length of "?q=". If the marker
            // is absent the index is -1, substring(0, -1) on the next line throws, and the record
            // is rejected.
            String requestedData = requestedUriString.substring(requestedIndexOfQuestion + 3);
            String[] requestedDataParts = requestedUriString.substring(0, requestedIndexOfQuestion).replace("geo:", "").split(",");

            String requestedDataName = URLDecoder.decode(requestedData, "utf-8");
            String requestedDataPart1 = "";
            String requestedDataPart2 = "";
            if (requestedDataParts[0] != null) {
                requestedDataPart1 = requestedDataParts[0];
            }
            if (requestedDataParts[1] != null) {
                requestedDataPart2 = requestedDataParts[1];
            }

            /* Described data */
            String describedData = requestedDataName + "\n" + requestedDataPart1 + "," + requestedDataPart2;

            /* Add fields data */
            profileFieldsMap.put("field1", requestedDataName);
            profileFieldsMap.put("field2", requestedDataPart1);
            profileFieldsMap.put("field3", requestedDataPart2);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(40));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Splits "scheme:<target>?body=<text>" into target and body, so "sms:123?body=hi" gives field1
     * "123" and field2 "hi". Without a query only field1 is set, and the description is the target
     * alone.
     */
    private static HashMap<String, HashMap<String, String>> buildBodyRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String requestedUriString = requestedUri.toString();
            /* Get the Uri query string */
            String requestedUriQueryString = requestedUri.getQuery();

            /* Get requested data */
            String requestedDataPart1 = requestedUriString.replace(requestedUri.getScheme() + ":", "");
            String requestedDataPart2 = "";

            if (requestedUriQueryString != null) {
                // Removing "?query" from the text after the scheme leaves only the target.
                requestedDataPart1 = requestedDataPart1.replace("?" + requestedUri.getEncodedQuery(), "");
                requestedDataPart2 = requestedUri.getQuery().replace("body=", "");
                /* Add fields data */
                profileFieldsMap.put("field2", requestedDataPart2);
            }

            /* Described data */
            String describedData = requestedDataPart1;
            if ((requestedDataPart2 != null) && (!(requestedDataPart2.isEmpty()))) {
                describedData = requestedDataPart1 + "\n" + requestedDataPart2;
            }

            /* Add fields data */
            profileFieldsMap.put("field1", requestedDataPart1);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(7));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Expects "google.streetview:cbll=<lat>,<lon>". For "google.streetview:cbll=48.85,2.35",
     * field1 is "48.85" and field2 is "2.35". The description joins them back with a comma.
     */
    private static HashMap<String, HashMap<String, String>> buildStreetViewRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();

            /* Get URI as string */
            String requestedUriString = requestedUri.toString();

            /* Get requested data */
            String requestedDataPart1 = "";
            String requestedDataPart2 = "";

            // Fewer than two comma-separated parts makes the index 1 read throw, and the record is
            // rejected. Parts after the second are ignored.
            String[] requestedDataParts = requestedUriString.replace("google.streetview:cbll=", "").split(",");
            if (requestedDataParts[0] != null) {
                requestedDataPart1 = requestedDataParts[0];
            }
            if (requestedDataParts[1] != null) {
                requestedDataPart2 = requestedDataParts[1];
            }

            /* Described data */
            String describedData = requestedDataPart1 + "," + requestedDataPart2;

            /* Add fields data */
            profileFieldsMap.put("field1", requestedDataPart1);
            profileFieldsMap.put("field2", requestedDataPart2);

            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(41));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * Keeps the URI minus "scheme:" as field1, so "tel:123" gives "123", while itemRecord keeps
     * the full URI. The replace removes every occurrence of "scheme:", not only the leading one.
     */
    private static HashMap<String, HashMap<String, String>> buildSchemeRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();
            /* Get URI as string */
            String initialRequestedUriString = requestedUri.toString();

            /* Remove the scheme from the uri */
            String requestedUriString = initialRequestedUriString.replace(requestedUri.getScheme() + ":", "");

            /* Add fields data */
            profileFieldsMap.put("field1", requestedUriString);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(6));
            profileConfigMap.put("itemRecord", initialRequestedUriString);
            profileConfigMap.put("itemDescription", requestedUriString);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * The text read from the record fills field1, itemRecord and itemDescription unchanged.
     */
    private static HashMap<String, HashMap<String, String>> buildPlainTextRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested plain text */
            String requestedPlainText = record.getText();

            /* Add fields data */
            profileFieldsMap.put("field1", requestedPlainText);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(1));
            profileConfigMap.put("itemRecord", requestedPlainText);
            profileConfigMap.put("itemDescription", requestedPlainText);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    private static HashMap<String, HashMap<String, String>> buildUriSchemeRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        Context appContext = WDCore.getInstance().getApplicationContext();

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri */
            Uri requestedUri = record.getUri();
            /* If the URI is null throw exception */
            if (requestedUri == null) throw new Exception();

            /* Get URI as string */
            String requestedUriString = requestedUri.toString();
            /* Create default request type */
            int requestType = 2;
            /* Get values from arrays */
            Resources appResources = appContext.getResources();
            String[] uriArrayItems = appResources.getStringArray(R.array.uri_arrays);
            /* Get formatted uri string */
            String formattedUriString = requestedUri.getScheme() + "://";
            /* Find int uri */
            int uriIntType = -1;
            int i;
            // Takes the first match. The comparison is exact and case-sensitive.
            for (i = 0; i < uriArrayItems.length; i++) {
                if (uriArrayItems[i].equals(formattedUriString)) {
                    uriIntType = i;
                    break;
                }
            }
            /* If uri found other than -1 */
            if (uriIntType != -1) {
                requestType = 2;
                /* Add fields data */
                profileFieldsMap.put("field1", requestedUriString.replace(formattedUriString, ""));
                profileFieldsMap.put("field2", String.valueOf(uriIntType));
            } else {
                requestType = 12;
                /* Add fields data */
                profileFieldsMap.put("field1", requestedUriString);
            }
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(requestType));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedUriString);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));

            /* Add fields data to map */
            resultMap.put("tag.profile.fields", profileFieldsMap);
            /* ADd config data to map */
            resultMap.put("tag.profile.config", profileConfigMap);
        } catch (Exception e) {
            return null;
        }
        /* Return result map */
        return resultMap;
    }

    /* Private method that builds the record contact profile */
    private static HashMap<String, HashMap<String, String>> buildContactRecord(NfcRecord record) {
        // Builds a contact profile from the record's raw vCard text. A text that fails to parse
        // rejects the record.
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested raw vcard */
            String requestedRawVCard = record.toString();
            /* Parse the raw contact data */
            VCard vcard = Ezvcard.parse(requestedRawVCard).first();

            /* Get requested data */

            String vcardFullName = "";
            String vcardOrganization = "";
            String vcardMobile = "";
            String vcardEmail = "";
            String vcardSite = "";
            String vcardAdress = "";

            // Each property read takes only the first entry and is guarded on its own. An absent
            // property or empty list leaves "" in place instead of rejecting the whole contact.
            try {
                vcardFullName = vcard.getFormattedName().getValue();
            } catch (Exception ex) {}
            try {
                vcardOrganization = vcard.getOrganization().getValues().get(0);
            } catch (Exception ex) {}
            try {
                Telephone vcardTelephone = vcard.getTelephoneNumbers().get(0);
                vcardMobile = vcardTelephone.getText() != null ? vcardTelephone.getText() : vcardTelephone.getUri().getNumber();
            } catch (Exception ex) {}
            try {
                vcardEmail = vcard.getEmails().get(0).getValue();
            } catch (Exception ex) {}
            try {
                vcardSite = vcard.getUrls().get(0).getValue();
            } catch (Exception ex) {}
            try {
                vcardAdress = vcard.getAddresses().get(0).getStreetAddress();
                if (vcardAdress == null) vcardAdress = "";
            } catch (Exception ex) {}

            /* Build description */
            String describedData = "";
            // The description lists non-empty values in the order name, organization, address,
            // mobile, email, site. Each is followed by a newline except the site. The field order
            // differs, with the address stored last as field6.
            if (!vcardFullName.isEmpty()) {
                describedData += vcardFullName + "\n";
            } else {
                vcardFullName = "";
            }
            if (!vcardOrganization.isEmpty()) {
                describedData += vcardOrganization + "\n";
            } else {
                vcardOrganization = "";
            }
            if (!vcardAdress.isEmpty()) {
                describedData += vcardAdress + "\n";
            } else {
                vcardAdress = "";
            }
            if (!vcardMobile.isEmpty()) {
                describedData += vcardMobile + "\n";
            } else {
                vcardMobile = "";
            }
            if (!vcardEmail.isEmpty()) {
                describedData += vcardEmail + "\n";
            } else {
                vcardEmail = "";
            }
            if (!vcardSite.isEmpty()) {
                describedData += vcardSite;
            } else {
                vcardSite = "";
            }

            /* At least a mobile, an email or a site is required */
            if (vcardMobile.isEmpty() && vcardEmail.isEmpty() && vcardSite.isEmpty()) {
                throw new Exception();
            }
            /* Validate the email */
            if ((!vcardEmail.isEmpty()) && (!StringUtil.isValidText(vcardEmail))) {
                // A non-empty email that StringUtil.isValidText rejects discards the whole
                // contact, not just the email.
                throw new Exception();
            }

            /* Add fields data */
            profileFieldsMap.put("field1", vcardFullName);
            profileFieldsMap.put("field2", vcardOrganization);
            profileFieldsMap.put("field3", vcardMobile);
            profileFieldsMap.put("field4", vcardEmail);
            profileFieldsMap.put("field5", vcardSite);
            profileFieldsMap.put("field6", vcardAdress);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(5));
            profileConfigMap.put("itemRecord", requestedRawVCard);
            profileConfigMap.put("itemDescription", describedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);
        /* Return result */
        return resultMap;
    }

    /* Private method that builds the Wi-Fi record profile */
    private static HashMap<String, HashMap<String, String>> buildWifiRecord(NfcRecord record) {
        // Wraps the record in a single-record NDEF message and reads the network's settings from
        // it. These become field1 to field4 and a JSON array stored as text in itemRecord. A null
        // SSID returns null before any field is set.
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Create code lookup tables */
            HashMap<Short, String> authTypeCodes = new HashMap<Short, String>();
            // The two tables turn the short values read below into the strings stored in field1
            // and field2. Only the listed keys have an entry.
            authTypeCodes.put((short) 1, "0");
            authTypeCodes.put((short) 2, "1");
            authTypeCodes.put((short) 4, "2");
            authTypeCodes.put((short) 8, "3");
            authTypeCodes.put((short) 16, "4");
            authTypeCodes.put((short) 32, "5");
            authTypeCodes.put((short) 34, "6");

            HashMap<Short, String> encryptionTypeCodes = new HashMap<Short, String>();
            encryptionTypeCodes.put((short) 1, "0");
            encryptionTypeCodes.put((short) 2, "1");
            encryptionTypeCodes.put((short) 4, "2");
            encryptionTypeCodes.put((short) 8, "3");
            encryptionTypeCodes.put((short) 12, "4");

            /* Get requested NdefMessage */
            NdefMessage ndefMessage = new NdefMessage(new NdefRecord[]{record.getNdefRecord()});
            /*  Get casted profile type data */
            WifiRecord wifiRecord = WifiRecord.parse(ndefMessage);
            /* Get requested data */
            String ssid = wifiRecord.getSsid();
            String password = wifiRecord.getPassword();
            short authType = wifiRecord.getAuthType();
            short encryptionType = wifiRecord.getEncryptionType();
            /* If the SSID is null return null */
            if (ssid == null) return null;
            /* Create requested data save for JSON */
            JSONArray jsonData = new JSONArray();
            /* Fill raw ndef toolbox new record data */
            String authTypeCode = authTypeCodes.get(authType);
            // A value that is not a table key, or maps to an empty string, becomes "0". This way
            // field1 and field2 are always set.
            if (authTypeCode == null) authTypeCode = "0";
            if (authTypeCode.isEmpty()) authTypeCode = "0";
            String encryptionTypeCode = encryptionTypeCodes.get(encryptionType);
            if (encryptionTypeCode == null) encryptionTypeCode = "0";
            if (encryptionTypeCode.isEmpty()) encryptionTypeCode = "0";
            // The array order (authentication, encryption, SSID, password) matches field1 to field4.
            jsonData.put(authTypeCode);
            profileFieldsMap.put("field1", authTypeCode);
            jsonData.put(encryptionTypeCode);
            profileFieldsMap.put("field2", encryptionTypeCode);
            jsonData.put(ssid);
            profileFieldsMap.put("field3", ssid);
            /* Fill raw ndef record data */
            if (password != null) {
                // A null and an empty password both store "", so field4 and the fourth array entry
                // are always present.
                if (!password.isEmpty()) {
                    jsonData.put(password);
                    profileFieldsMap.put("field4", password);
                } else {
                    jsonData.put("");
                    profileFieldsMap.put("field4", "");
                }
            } else {
                jsonData.put("");
                profileFieldsMap.put("field4", "");
            }
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(13));
            profileConfigMap.put("itemRecord", jsonData.toString());
            profileConfigMap.put("itemDescription", ssid);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }
        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);
        /* Return result */
        return resultMap;
    }

    /** A search address (record_search_urls_arrays) followed by the URL-encoded keywords: field1 is the keywords. */
    private static HashMap<String, HashMap<String, String>> buildSearchRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri as string */
            String requestedUriString = record.getUri().toString();
            /* Get the keywords after the search address */
            String requestedData = URLDecoder.decode(requestedUriString.substring(NfcRecord.findSearch(requestedUriString).length()), "utf-8");
            /* Add fields data */
            profileFieldsMap.put("field1", requestedData);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(38));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /**
     * A social network (requestType 14, SOCIAL_ID) or video site (25, VIDEO_ID) address followed by the user name or
     * the video code: field1 is what follows the address, field2 the site id.
     */
    private static HashMap<String, HashMap<String, String>> buildSiteRecord(NfcRecord record, int[][] sites, int requestType) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri as string */
            String requestedUriString = record.getUri().toString();
            Context appContext = WDCore.getInstance().getApplicationContext();
            /* Get the site whose address starts the URI */
            int[] site = NfcRecord.findSite(requestedUriString, sites);
            /* Add fields data: what follows the address, and the site id */
            profileFieldsMap.put("field1", requestedUriString.substring(appContext.getString(site[3]).length()));
            profileFieldsMap.put("field2", String.valueOf(site[0]));
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(requestType));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedUriString);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /** A file:// URI: field1 is the path. */
    private static HashMap<String, HashMap<String, String>> buildFileRecord(NfcRecord record) {
        HashMap<String, HashMap<String, String>> resultMap;

        resultMap = new HashMap<String, HashMap<String, String>>();

        HashMap<String, String> profileFieldsMap = new HashMap<String, String>();
        HashMap<String, String> profileConfigMap = new HashMap<String, String>();

        try {
            /* Get requested Uri as string */
            String requestedUriString = record.getUri().toString();
            /* Get the path after file:// */
            String requestedData = requestedUriString.substring("file://".length());
            /* Add fields data */
            profileFieldsMap.put("field1", requestedData);
            /* Add config data */
            profileConfigMap.put("requestType", String.valueOf(24));
            profileConfigMap.put("itemRecord", requestedUriString);
            profileConfigMap.put("itemDescription", requestedData);
            profileConfigMap.put("itemHash", null);
            profileConfigMap.put("itemUpdate", String.valueOf(false));
        } catch (Exception e) {
            return null;
        }

        /* Add fields data to map */
        resultMap.put("tag.profile.fields", profileFieldsMap);
        /* ADd config data to map */
        resultMap.put("tag.profile.config", profileConfigMap);

        return resultMap;
    }

    /* Public method for the build of the record profile */
    public static JSONObject buildRecordProfile(NfcRecord record) {
        /* Create a new JSON object */
        JSONObject resultJson = new JSONObject();
        /* Create a new temporal data map */
        HashMap<String, HashMap<String, String>> profileData = null;
        /* If record is not null */
        if (record != null) {
            /* Get the record type */
            int dataType = record.getRecordType();
            /* Switch for managing each different record type */
            switch (dataType) {
                /* Raw record type */
                case 4:
                    profileData = buildRawRecord(record);
                    break;
                /* Plain text record type */
                case 2:
                    profileData = buildPlainTextRecord(record);
                    break;
                /* URI record types */
                case 3:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 26:
                case 27:
                case 28:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                    profileData = buildUriSchemeRecord(record);
                    break;
                /* Contact record type */
                case 6:
                    profileData = buildContactRecord(record);
                    break;
                /* Mailto record type */
                case 5:
                    profileData = buildMailtoRecord(record);
                    break;
                /* Geo record type */
                case 38:
                    profileData = buildGeoRecord(record);
                    break;
                /* Body record type */
                case 8:
                    profileData = buildBodyRecord(record);
                    break;
                /* Scheme record type */
                case 7:
                    profileData = buildSchemeRecord(record);
                    break;
                /* Comma pair record type */
                case 12:
                    profileData = buildCommaPairRecord(record);
                    break;
                /* Slash pair record type */
                case 10:
                    profileData = buildSlashPairRecord(record);
                    break;
                /* Value record type */
                case 14:
                    profileData = buildValueRecord(record);
                    break;
                /* Street view record type */
                case 40:
                    profileData = buildStreetViewRecord(record);
                    break;
                /* Navigation record type */
                case 39:
                    profileData = buildNavigationRecord(record);
                    break;
                /* Geo label record type */
                case 41:
                    profileData = buildGeoLabelRecord(record);
                    break;
                /* Wi-Fi record type */
                case 15:
                    profileData = buildWifiRecord(record);
                    break;
                /* URI query record type */
                case 13:
                    profileData = buildUriQueryRecord(record);
                    break;
                /* Bitcoin record type */
                case 29:
                    profileData = buildBitcoinRecord(record);
                    break;
                /* Search, social network, video and file record types */
                case 42:
                    profileData = buildSearchRecord(record);
                    break;
                case 43:
                    profileData = buildSiteRecord(record, RecordSocialActivity.NETWORKS, 14);
                    break;
                case 44:
                    profileData = buildSiteRecord(record, RecordVideoActivity.SITES, 25);
                    break;
                case 45:
                    profileData = buildFileRecord(record);
                    break;
                // Types not listed in this switch leave profileData null, and the record yields an
                // empty JSON object.
                default:
                    break;
            }

            // A builder that returned null also yields an empty object. The two maps are converted
            // one after the other, so a failure on the second put leaves only the fields in the
            // result.
            if (profileData != null) {
                try {
                    resultJson.put("tag.profile.fields", new JSONObject(profileData.get("tag.profile.fields")));
                    resultJson.put("tag.profile.config", new JSONObject(profileData.get("tag.profile.config")));
                } catch (Exception ex) {
                    /* Catch and ignore exception */
                }
            }
        }
        /* Return the record profile */
        return resultJson;
    }

}
