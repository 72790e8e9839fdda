/*
 * Holds app-wide state, message strings and static helpers: a random integer in an inclusive
 * range, a check for the Play Store package, folder creation and lookup under QuoteMaker on
 * external storage, and the hex SHA-1 fingerprint of the app's signing certificate. IS_INTERNET is
 * a mutable static that CheckConnectivity rewrites on each connectivity broadcast.
 * getCertificateSHA1Fingerprint hands its digest to byte2HexFormatted for formatting.
 */
package com.sollelia.parsing;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Random;

public class Constants {

    /**
     * Starts false until CheckConnectivity handles a broadcast.
     */
    public static boolean IS_INTERNET;

    public static final String SERVER_ERROR = "Can't Connect to server.Please try again later";
    public static final String INTERNET_ERROR = "Can't Connect to server. Please check your internet connection";
    public static final String ERROR_NOITEMS = "There are no items to display :( ";
    public static String APP_ID="1";

    /**
     * For min 3 and max 5, nextInt(3) yields 0..2, and adding 3 gives 3..5. If max is below min
     * the bound is not positive and nextInt throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {

        // Usually this can be a field rather than a method variable
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

    public static boolean isGooglePlayInstalled(Context mContext) {
        PackageManager pm = mContext.getPackageManager();
        boolean playInstalled = false;
        try {
            // A missing package throws NameNotFoundException, which the catch turns into false.
            PackageInfo info = pm.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES);
            String label = (String) info.applicationInfo
                    .loadLabel(pm);
            // An installed package counts only when its label is not the literal "Market".
            playInstalled = ((label != null) && !label.equals("Market"));
        } catch (PackageManager.NameNotFoundException e) {
            playInstalled = false;
        }
        return playInstalled;
    }

    /**
     * mkdir makes one level only, so QuoteMaker is created before its Wishes and .Thumbnail
     * subfolders; both branches then create whichever subfolder is missing.
     */
    public static void createDirectories() {
        File f = new File(Environment.getExternalStorageDirectory() + "/QuoteMaker/");
        File folder = new File(f + "/Wishes/");
        File folder2 = new File(f + "/.Thumbnail/");

        if (!f.exists()) {
            f.mkdir();
            if (!folder.exists()) {
                folder.mkdir();
            }
            if (!folder2.exists()) {
                folder2.mkdir();
            }
        } else {
            if (!folder.exists()) {
                folder.mkdir();
            }
            if (!folder2.exists()) {
                folder2.mkdir();
            }
        }
    }


    /**
     * "main" maps to the QuoteMaker root and "sticker" to .Stickers; any other name falls back to
     * .Thumbnail. Nothing is created here, and createDirectories does not make .Stickers. A null
     * name throws from equals.
     */
    public static File getStorageDir(String dirName) {
        File f = new File(Environment.getExternalStorageDirectory() + "/QuoteMaker/");

        if (dirName.equals("main")) {
            System.out.println("error : " + f);
            return f;
        } else if (dirName.equals("sticker")) {
            return new File(f + "/.Stickers/");
        } else {
            return new File(f + "/.Thumbnail/");
        }

    }

    /**
     * Reads the app's own package with signatures, parses the first signature as an X.509
     * certificate, hashes its encoded bytes with SHA-1 and formats the digest as colon-separated
     * hex. Exceptions are only printed: a failed lookup or parse leaves a null that the next step
     * dereferences, while a digest or encoding failure returns null.
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only the first signer is used.
        Signature[] signatures = packageInfo.signatures;
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        String hexString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            hexString = byte2HexFormatted(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so (byte)0xAB gives "ffffffab" and only the
     * last two characters are kept. 0x0A gives "a" and is padded to "0a". For {0x0A, 0xAB} the
     * result is "0A:AB", and an empty array gives "".
     */
    public static String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }


}
