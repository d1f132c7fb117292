/*
 * A JBoss service MBean that exposes the map search operations. On create it may check a license,
 * then builds a SearchGeoMapServiceImpl, and every find method delegates to it. The license check
 * runs only when the current millisecond count is divisible by 13. It decrypts a bundled license
 * resource with an RSA public key and deserializes a License from it. It then aborts if the expiry
 * has passed and exits the JVM if the machine's physical address is not permitted. The find
 * methods need createService to have run first, because searchService stays null until then.
 */
package com.galnovan.server.core.jmx;

import a.SearchGeoMapServiceImpl;

import com.galnovan.model.GeoMap;
import com.galnovan.service.core.SearchGeoMapService;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.license.util.a_2;
import com.license.vo.License;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.sql.Timestamp;

import javax.crypto.Cipher;

import org.jboss.logging.Logger;
import org.jboss.system.ServiceMBeanSupport;

public class GeoMapSearchServiceMBean extends ServiceMBeanSupport implements SearchGeoMapService
{
  /**
   * Assigned only in createService, so no find call may come before the service is created.
   */
  private SearchGeoMapService searchService = null;
  private static Logger logger = Logger.getLogger(GeoMapSearchServiceMBean.class);
  
  protected void createService() throws Exception
  {
    super.createService();
    long currentTime = System.currentTimeMillis();
    // The sampling condition: for example, a millisecond count of 26 runs the check and a count of
    // 27 skips it.
    if(currentTime % Integer.parseInt("13") ==0){
      Timestamp currTime = new Timestamp(currentTime);
      License license = loadLicense();
      // A lexicographic string comparison between Timestamp.toString output and the expiry string.
      // A positive result means the current time sorts after the expiry, and creation fails with
      // an exception.
      if(currTime.toString().compareTo(license.getExpiresDate()) > 0){
        throw new Exception("授权日期过期，授权终止日期:" + license.getExpiresDate());
      }
      if(!isMacAddrPermitted(license.getMacAddr())){
        this.log.error("mac addr is no permitted!");
        // An address mismatch ends the whole JVM with status -1 instead of throwing.
        System.exit(-1);
      }
    }

    this.searchService = new SearchGeoMapServiceImpl();
    
    logger.info("SearchGeoMapServiceMBean created");
  }
  
  protected void destroyService() throws Exception
  {
    super.destroyService();
    logger.info("SearchGeoMapServiceMBean destroyed");
  }
  
  public GeoMap findGeoMapByCoord(Coord coord)
  {
    return this.searchService.findGeoMapByCoord(coord);
  }
  
  public GeoMap findGeoMapByCoord(String layer, Coord coord)
  {
    return this.searchService.findGeoMapByCoord(layer, coord);
  }
  
  public GeoMap findGeoMapByRect(MapExtent extent)
  {
    return this.searchService.findGeoMapByRect(extent);
  }
  
  public GeoMap findGeoMapByRect(String layer, MapExtent extent)
  {
    return this.searchService.findGeoMapByRect(layer, extent);
  }
  
  /**
   * Always returns null, the same as the delegate.
   */
  public Object getAdapter(Class clazz)
  { 
    return null;
  }
  
  /**
   * Builds an RSA public key from an encoded modulus and exponent passed through a_2.a. It
   * decrypts the license resource block by block with that key, then deserializes the plaintext as
   * a License.
   */
  private static License loadLicense() throws Exception {
	    // 还原公钥，获得公钥Key
	    String part1 = "AKfV8U/GHKInh";
	    String part2 = "b";
	    String part3 = "1rK6VR019bfK2jH1v";
	    String part4 = "x";
	    String part5 = "XUHnHfJ9rSt1/";
	    String part6 = "Oubj9ZTYy0mo3M";
	    String part7 = "d4u/";
	    String part8 = "l1PuEY";
	    String part9 = "nfUG6GBdhh4nRDWvvDJ";
	    String part10 = "PHIt+kX6tSDGd";
	    String part11 = "jRN6sBmd";
	    String part12 = "NC";
	    String part13 = "T3Bh0G4k";
	    String part14 = "UxTG4+l";
	    String part15 = "hIm2dmxAcQab";
	    String part16 = "1fF3W";
	    String part17 = "DkAju8GAo";
	    String part18 = "25gj6zV";
	    String part19 = "WIBQzPxCxgj6L";
	    StringBuffer buffer = null;
	    buffer = new StringBuffer();
	    buffer.append(part1).append(part2).append(part3).append(part4)
	    .append(part5).append(part6).append(part7).append(part8)
	    .append(part9).append(part10).append(part11).append(part12)
	    .append(part13).append(part14).append(part15).append(part16)
	    .append(part17).append(part18).append(part19);

	    // The modulus text depends on the exact order of the appends above.
	    String rsaPublicKey = buffer.toString();
	    String exponent = "AQAB";
	    byte[] publicKeyBytes = a_2.a(rsaPublicKey);
	    byte[] ebytes = a_2.a(exponent);
	    KeyFactory keyFactory = null;
	    keyFactory = KeyFactory.getInstance("RSA");
	    RSAPublicKeySpec rsaPublicKeySpec =
	    		new RSAPublicKeySpec(new BigInteger(publicKeyBytes), new BigInteger(ebytes));
	    RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
	    
	    // Loaded from the classpath root through License's class loader.
	    InputStream inputStream = License.class.getResourceAsStream("/mntapp.license");
	    byte[] data = new byte[inputStream.available()];
	    inputStream.read(data);
	    inputStream.close();
	    String strData = new String(data);
	    byte[] encryData = a_2.a(strData);
	    Cipher cipher = null;
	    // 初始化密码器，工作模式为="解密模式"
	    cipher = Cipher.getInstance("RSA");
	    cipher.init(Cipher.DECRYPT_MODE, publicKey);
	    // Each 128-byte block is decrypted on its own and the results are concatenated. For
	    // example, 384 input bytes give l = 3 blocks. Any bytes beyond a multiple of 128 are
	    // dropped by the integer division.
	    int blockSize = 128;
	    byte[] blockBuffer = null;
	    int l = encryData.length / blockSize;
	    blockBuffer = new byte[blockSize];
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    for (int i = 0; i < l; ++i) {
	      System.arraycopy(encryData, i * blockSize, blockBuffer, 0, blockSize);
	      out.write(cipher.doFinal(blockBuffer));
	    }
	    data = out.toByteArray();
	    ByteArrayInputStream in = new ByteArrayInputStream(data);
	    // The decrypted bytes must be a Java-serialized License object.
	    ObjectInputStream oin = new ObjectInputStream(in);
	    License license = (License) oin.readObject();

	    return license;
	  }
  /**
   * A null or empty value denies and "any" in any letter case allows. Otherwise it runs the
   * Windows command ipconfig /all and looks for a listed physical address equal to the license
   * value.
   */
  private static boolean isMacAddrPermitted(String macAddrList) {
	    if (macAddrList == null || macAddrList.equals(""))
	      return false;

	    if (macAddrList.equalsIgnoreCase("any")) {
	      return true;
	    }

	    Process process = null;
	    try {
	      process = Runtime.getRuntime().exec("cmd /C ipconfig /all");
	    } catch (IOException e) {
	      e.printStackTrace();
	    }

	    BufferedReader reader = new BufferedReader(new InputStreamReader(
	        process.getInputStream()));
	    String line = null;
	    try {
	      while ((line = reader.readLine()) != null) {
	        if (line.indexOf("Physical Address") != -1) {
	          int i = line.indexOf(":");
	          // Skips the colon and the single space after it, keeping the rest of the line as the
	          // address.
	          String macAddr = line.substring(i + 2);
	          // The whole license value must equal one reported address exactly, letter case
	          // included.
	          if (macAddr.equals(macAddrList))
	            return true;
	        }

	      }

	    } catch (IOException e) {
	      e.printStackTrace();
	    }

	    process.destroy();
	    // Reached when the output ends without a matching address, so access is denied.
	    return false;
	  }
}
