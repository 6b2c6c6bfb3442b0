/*
 * Security provider registered under the name "AndroidKeyStore" that maps KeyStore and RSA
 * KeyPairGenerator requests to in-memory classes. Generator makes real 2048-bit RSA pairs with the
 * JDK's SunRsaSign provider and records them in the static KEYS map under the spec's alias. Store
 * answers lookups from the same map. install() has to run before code asks for the provider, and
 * each call drops all earlier keys.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's "AndroidKeyStore" under Robolectric, which has none: RSA key pairs made
 * by its KeyPairGenerator are kept in memory under the alias of their KeyGenParameterSpec, and the
 * KeyStore hands them back as private key entries. Used by KeystoreCrypto (fingerprint sign-in).
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * Shared by Generator and Store, so a key generated under an alias is visible to every
     * KeyStore instance of this provider. ConcurrentHashMap rejects null aliases.
     */
    static final Map<String, KeyStore.PrivateKeyEntry> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreStandIn() {
        super("AndroidKeyStore", "1.0", "stand-in for the device key store");
        // Provider entries name the implementing classes, which the JCA instantiates by
        // reflection; that is why both are public with public no-arg constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Installs the stand-in afresh (its keys are forgotten). */
    public static void install() {
        // Removing first avoids a second provider of the same name. addProvider appends the new
        // one at the end of the provider list.
        Security.removeProvider("AndroidKeyStore");
        KEYS.clear();
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(int keysize, SecureRandom random) {
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            try {
                // The alias is read by reflection, so any spec class with a getKeystoreAlias
                // method works, such as Android's KeyGenParameterSpec. A spec without that method
                // is rejected with IllegalArgumentException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Keys come from the JDK's SunRsaSign provider, which exists on the JVM running
                // Robolectric.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // A later pair under the same alias replaces the earlier entry. Without a prior
                // initialize with a spec the alias is null, the map throws, and the error surfaces
                // as IllegalStateException.
                KEYS.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new Cert(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A certificate that only carries its public key. */
    static final class Cert extends Certificate {
        private final PublicKey key;

        Cert(PublicKey key) {
            // X.509 is only the type name reported by getType; the object holds nothing but the
            // public key.
            super("X.509");
            this.key = key;
        }

        /**
         * Returns the public key's own encoding, not an encoded certificate.
         */
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        /**
         * Verification accepts any key without checking, since there is no signature to check.
         */
        @Override public void verify(PublicKey key) { }
        @Override public void verify(PublicKey key, String sigProvider) { }
        @Override public String toString() { return "stand-in certificate"; }
        @Override public PublicKey getPublicKey() { return key; }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            // Returns null for an unknown alias, which KeyStore.getEntry passes on to the caller.
            return KEYS.get(alias);
        }
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getPrivateKey();
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getCertificateChain();
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry entry = KEYS.get(alias);
            return entry == null ? null : entry.getCertificate();
        }
        /**
         * No creation time is kept, so each call reports the current time.
         */
        @Override public Date engineGetCreationDate(String alias) { return new Date(); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Only private keys can be stored. Another Key type fails the cast with
            // ClassCastException, and PrivateKeyEntry throws if the chain is null or empty.
            KEYS.put(alias, new KeyStore.PrivateKeyEntry((PrivateKey) key, chain));
        }
        /**
         * Encoded keys and certificate-only entries are silently dropped, so they never appear in
         * aliases or size.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        /**
         * Every stored entry is a private key entry, so this matches engineContainsAlias.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Load and store do nothing, so KeyStore.load(null) succeeds and the keys live only as
         * long as KEYS.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
