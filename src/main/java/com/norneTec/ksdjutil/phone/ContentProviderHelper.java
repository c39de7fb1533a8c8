/*
 * Reads and edits the device contacts through the ContentResolver: one method checks numbers with
 * PhoneLookup, the other inserts contacts in a single applyBatch. Failures are logged and become
 * false or a silent return.
 */
package com.norneTec.ksdjutil.phone;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes the phone's contacts (READ_CONTACTS / WRITE_CONTACTS). */
public class ContentProviderHelper {

    /** Whether every one of the numbers is already in the contacts. */
    public static boolean testContactNameByNumber(Context context, String[] numbers) {
        // Stops at the first number with no match and returns false; an empty array returns true.
        for (String number : numbers) {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            // try-with-resources closes the cursor and tolerates a null one, which the check below
            // treats as no match.
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c == null || !c.moveToFirst()) {
                    return false;
                }
            } catch (Exception e) {
                Log.w("ContentProviderHelper", "contact lookup failed", e);
                return false;
            }
        }
        return true;
    }

    /** Adds each contact with its name and every number of its comma list as a work number. */
    public static void insertContactMen(Context context, List<ContactMan> men) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (ContactMan man : men) {
            // back is this contact's raw-contact insert index in ops, which its rows reference; a
            // first contact with two numbers fills 0 to 3, so the second gets 4.
            int back = ops.size();
            ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                    .withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build());
            ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, back)
                    .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, man.getName()).build());
            // Each comma piece is trimmed, so "123, 456" gives work numbers 123 and 456.
            for (String number : man.getNumbers().split(",")) {
                ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, back)
                        .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, number.trim())
                        .withValue(Phone.TYPE, Phone.TYPE_WORK).build());
            }
        }
        try {
            // All contacts go in one batch call; if it throws, the error is only logged and the
            // caller is not told.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.w("ContentProviderHelper", "contact insert failed", e);
        }
    }
}
