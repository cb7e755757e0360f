/*
 * Holds the user's app settings as plain fields with getters and setters: push toggles, newsletter
 * opt-in and address, app lock with code, timeout and fingerprint option, analytics consent and a
 * stop timestamp. A new instance starts from the field initializers. Two ways produce an
 * independent copy: the copy constructor, which goes through the public setters, and the static
 * clone, which writes the private fields directly. Both cover all ten fields, and since every
 * field is a primitive or an immutable String, the copy shares nothing mutable with its source.
 */
package at.fensadex.app.entity;

public class SettingsData {
   private boolean mAnalyticsEnabled = true;
   private boolean mFingerPrintLockEnabled = false;
   private boolean mGamesPush = true;
   private String mLockCode = "0000";
   private boolean mLockEnabled = false;
   private long mLockTimeout = 30000L;
   private boolean mNewsletter = false;
   private String mNewsletterEmail = null;
   private long mStopTimestamp = 0L;
   private boolean mWinningsPush = false;

   public SettingsData() {
   }

   /**
    * Copies through the setters, so anything later added to a setter also runs here, while clone
    * bypasses it; a null argument throws NullPointerException on the first getter call.
    */
   public SettingsData(SettingsData data) {
      this.setLockEnabled(data.isLockEnabled());
      this.setNewsletterEmail(data.getNewsletterEmail());
      this.setStopTimestamp(data.getStopTimestamp());
      this.setWinningsPushEnabled(data.isWinningsPushEnabled());
      this.setGamesPushEnabled(data.isGamesPushEnabled());
      this.setLockCode(data.getLockCode());
      this.setLockTimeout(data.getLockTimeout());
      this.setNewsletterEnabled(data.isNewsletterEnabled());
      this.setAnalyticsEnabled(data.isAnalyticsEnabled());
      this.setFingerPrintLockEnabled(data.isFingerPrintLockEnabled());
   }

   /**
    * Field-by-field copy that reaches the private fields of data directly; a null argument throws
    * NullPointerException. Example: if data has lock enabled and a newsletter address, the copy
    * reports both, and a later setLockCode on the copy leaves data unchanged.
    */
   public static SettingsData clone(SettingsData data) {
      SettingsData copy = new SettingsData();
      copy.mWinningsPush = data.mWinningsPush;
      copy.mGamesPush = data.mGamesPush;
      copy.mNewsletter = data.mNewsletter;
      copy.mNewsletterEmail = data.mNewsletterEmail;
      copy.mLockCode = data.mLockCode;
      copy.mLockEnabled = data.mLockEnabled;
      copy.mLockTimeout = data.mLockTimeout;
      copy.mStopTimestamp = data.mStopTimestamp;
      copy.mAnalyticsEnabled = data.mAnalyticsEnabled;
      copy.mFingerPrintLockEnabled = data.mFingerPrintLockEnabled;
      return copy;
   }

   public String getLockCode() {
      return this.mLockCode;
   }

   public long getLockTimeout() {
      return this.mLockTimeout;
   }

   public String getNewsletterEmail() {
      return this.mNewsletterEmail;
   }

   public long getStopTimestamp() {
      return this.mStopTimestamp;
   }

   public boolean isAnalyticsEnabled() {
      return this.mAnalyticsEnabled;
   }

   public boolean isFingerPrintLockEnabled() {
      return this.mFingerPrintLockEnabled;
   }

   public boolean isGamesPushEnabled() {
      return this.mGamesPush;
   }

   public boolean isLockEnabled() {
      return this.mLockEnabled;
   }

   public boolean isNewsletterEnabled() {
      return this.mNewsletter;
   }

   public boolean isWinningsPushEnabled() {
      return this.mWinningsPush;
   }

   public void setAnalyticsEnabled(boolean analyticsEnabled) {
      this.mAnalyticsEnabled = analyticsEnabled;
   }

   public void setFingerPrintLockEnabled(boolean fingerPrintLockEnabled) {
      this.mFingerPrintLockEnabled = fingerPrintLockEnabled;
   }

   public void setGamesPushEnabled(boolean gamesPush) {
      this.mGamesPush = gamesPush;
   }

   public void setLockCode(String lockCode) {
      this.mLockCode = lockCode;
   }

   public void setLockEnabled(boolean lockEnabled) {
      this.mLockEnabled = lockEnabled;
   }

   public void setLockTimeout(long lockTimeout) {
      this.mLockTimeout = lockTimeout;
   }

   public void setNewsletterEmail(String newsletterEmail) {
      this.mNewsletterEmail = newsletterEmail;
   }

   public void setNewsletterEnabled(boolean newsletter) {
      this.mNewsletter = newsletter;
   }

   public void setStopTimestamp(long stopTimestamp) {
      this.mStopTimestamp = stopTimestamp;
   }

   public void setWinningsPushEnabled(boolean winningsPush) {
      this.mWinningsPush = winningsPush;
   }
}
