/*
 * Deep-copies a list by writing it through Java serialization into a byte array and reading it
 * back, so the copy shares no objects with the source. Any exception, such as one from a
 * non-Serializable element, prints the stack trace and returns null. A null list also comes back
 * as null.
 */
package com.example.revbaseview.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ListUtil {
    public static <T> List<T> depCopy(List<T> list) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream oout = new ObjectOutputStream(bout);
            oout.writeObject(list);
            ByteArrayInputStream bin = new ByteArrayInputStream(
                    bout.toByteArray());
            ObjectInputStream oin = new ObjectInputStream(bin);
            return (List<T>) oin.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
