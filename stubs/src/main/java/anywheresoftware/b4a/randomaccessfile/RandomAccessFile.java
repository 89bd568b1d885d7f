// Replacement (stubs/) for the B4A RandomAccessFile library. Encrypted objects use this replacement's own format:
// at the position, a 4-byte length, an 8-byte salt, a 12-byte IV and the AES-GCM encryption of the serialised object
// (String, Number, Boolean, List, Map), keyed by SHA-256 over salt and password. Reading with another password fails.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new java.io.File(dir, fileName), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}
	public void Close() throws IOException {
		file.close();
	}
	public void WriteEncryptedObject(String password, Object value, long position) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), value);
		byte[] salt = new byte[8], iv = new byte[12];
		SecureRandom random = new SecureRandom();
		random.nextBytes(salt);
		random.nextBytes(iv);
		byte[] data = cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(bytes.toByteArray());
		file.seek(position);
		file.writeInt(salt.length + iv.length + data.length);
		file.write(salt);
		file.write(iv);
		file.write(data);
		CurrentPosition = file.getFilePointer();
	}
	public Object ReadEncryptedObject(String password, long position) throws Exception {
		file.seek(position);
		byte[] all = new byte[file.readInt()];
		file.readFully(all);
		CurrentPosition = file.getFilePointer();
		byte[] salt = java.util.Arrays.copyOfRange(all, 0, 8), iv = java.util.Arrays.copyOfRange(all, 8, 20);
		byte[] data = cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(all, 20, all.length - 20);
		return read(new DataInputStream(new ByteArrayInputStream(data)));
	}
	private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		byte[] key = password.getBytes(StandardCharsets.UTF_8);
		for (int i = 0; i < 1000; i++) {
			sha.update(salt);
			key = sha.digest(key);
		}
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, iv));
		return c;
	}
	private static void write(DataOutputStream out, Object o) throws IOException {
		if (o instanceof AbsObjectWrapper)
			o = ((AbsObjectWrapper<?>) o).getObject();
		if (o instanceof String) {
			byte[] b = ((String) o).getBytes(StandardCharsets.UTF_8);
			out.writeByte('S');
			out.writeInt(b.length);
			out.write(b);
		} else if (o instanceof Integer || o instanceof Short || o instanceof Byte) {
			out.writeByte('I');
			out.writeInt(((Number) o).intValue());
		} else if (o instanceof Long) {
			out.writeByte('L');
			out.writeLong((Long) o);
		} else if (o instanceof Number) {
			out.writeByte('D');
			out.writeDouble(((Number) o).doubleValue());
		} else if (o instanceof Boolean) {
			out.writeByte('B');
			out.writeBoolean((Boolean) o);
		} else if (o instanceof java.util.List) {
			out.writeByte('l');
			out.writeInt(((java.util.List<?>) o).size());
			for (Object item : (java.util.List<?>) o)
				write(out, item);
		} else if (o instanceof java.util.Map) {
			out.writeByte('m');
			out.writeInt(((java.util.Map<?, ?>) o).size());
			for (java.util.Map.Entry<?, ?> e : ((java.util.Map<?, ?>) o).entrySet()) {
				write(out, e.getKey());
				write(out, e.getValue());
			}
		} else if (o == null) {
			out.writeByte('n');
		} else {
			// Arrays and any other types reach this throw here, whereas the library's object
			// writer also takes arrays and user-defined types.
			throw new IOException("Type not supported: " + o.getClass());
		}
	}
	private static Object read(DataInputStream in) throws IOException {
		switch (in.readByte()) {
		case 'S': byte[] b = new byte[in.readInt()]; in.readFully(b); return new String(b, StandardCharsets.UTF_8);
		case 'I': return in.readInt();
		case 'L': return in.readLong();
		case 'D': return in.readDouble();
		case 'B': return in.readBoolean();
		case 'l': {
			int n = in.readInt();
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < n; i++)
				list.add(read(in));
			return list;
		}
		case 'm': {
			int n = in.readInt();
			LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (int i = 0; i < n; i++)
				map.put(read(in), read(in));
			return map;
		}
		case 'n': return null;
		default: throw new IOException("Corrupt object");
		}
	}
}
