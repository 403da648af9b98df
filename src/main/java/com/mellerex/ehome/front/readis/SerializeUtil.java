/*
 * Converts objects to and from bytes using standard Java serialization. On any failure, both
 * methods print the stack trace and return null, so a null result does not tell a failure apart
 * from a serialized null.
 */
package com.mellerex.ehome.front.readis;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化（java序列化）
 */
public class SerializeUtil {

	/**
	 * 序列化
	 */
	public static byte[] serialize(Object object) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(object);
			// Closing the stream flushes its buffer, so the bytes are taken from baos only after
			// close.
			oos.close();
			return baos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 反序列化
	 */
	public static Object unserialize(byte[] bytes) {
		try {
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
			Object object = ois.readObject();
			ois.close();
			return object;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
