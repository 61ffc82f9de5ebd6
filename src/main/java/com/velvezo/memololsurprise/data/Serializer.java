/*
 * Writes and reads single objects with Java serialization, using files named Config.dataPath +
 * name + ".data". Neither method throws. Failures are logged through Gdx.app.log, and the caller
 * carries on.
 */
package com.velvezo.memololsurprise.data;

import com.velvezo.memololsurprise.Config;
import com.badlogic.gdx.Gdx;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Serializer {

	/**
	 * The object and everything it references must be Serializable. Otherwise writeObject throws
	 * an IOException, which is only logged.
	 */
	public static void saveSerialized(Object object, String fileName) {
		String path = Config.dataPath + fileName + ".data";
		try (FileOutputStream fileOut =
					new FileOutputStream(path)) {
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(object);
		} catch (FileNotFoundException fnfe) {

			Gdx.app.log("FileNotFound", fnfe.getMessage());

		} catch (IOException ioe) {

			Gdx.app.log("IOException", ioe.getMessage());

		}
	}

	/**
	 * The second argument is the fallback. It is returned unchanged when the file is missing or
	 * cannot be read, so callers pass a default and cast the result.
	 */
	public static Object loadSerialized(String fileName, Object object) {
		String path = Config.dataPath + fileName + ".data";
		try (FileInputStream fileInputStream =
					new FileInputStream(path)) {
			ObjectInputStream in = new ObjectInputStream(fileInputStream);
			// Assigned only after a full successful read, so any failure leaves the fallback in
			// place.
			object = in.readObject();
		} catch (FileNotFoundException fnfe) {

			Gdx.app.log("FileNotFound", fnfe.getMessage());
		} catch (IOException ioe) {

			Gdx.app.log("IOException", ioe.getMessage());
		} catch (ClassNotFoundException cnfe) {

			Gdx.app.log("ClassNotFoundException", cnfe.getMessage());
		}
		return object;
	}
}
