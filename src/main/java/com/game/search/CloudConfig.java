/*
 * Loads remote settings and ads through the following sequence. requestConfig sends a GET to
 * baseUrl plus endpoint and lists the task in pending. onResponse parses a 200 body in
 * parseConfig, which copies known keys into the game settings and replaces the ad list. pickAd
 * then chooses currentAd, which the getters read in the current language. reportCompleted and
 * reportSkipped store a countdown per ad in saveData, and pickAd counts it down.
 */
package com.game.search;

/**
 * Fetches the cloud config, applies its settings and chooses an ad from the list it contains.
 */
class CloudConfig implements Listener
{
    /**
     * Shared by all instances as the prefix for requests and for relative icon paths; it must be
     * set before requestConfig.
     */
    static String baseUrl;
    String endpoint;
    int requestCount;
    /**
     * Tasks are kept in request order; a slot is set to null when its response arrives, so the
     * list only grows.
     */
    HttpTaskList pending;
    /**
     * Set only after an ad list parses, so pickAd can rely on ads being non-null when this is
     * true.
     */
    boolean loaded;
    JsonObjectList ads;
    /**
     * Set only by pickAd; while null, every getter returns 0 or an empty string.
     */
    JsonObject currentAd;
    JsonObject cloudConfig;
    
    CloudConfig()
    {
        this.endpoint = "";
        // Starts at -1, so the first requestConfig returns 0. That matches the request's slot in
        // pending.
        this.requestCount = -1;
        this.pending = new HttpTaskList().clear();
        this.loaded = false;
        this.ads = null;
        this.currentAd = null;
        this.cloudConfig = null;
    }
    
    @Override
    public final void onResponse( AsyncHttpTask item )
    {
        // Stays 0 when the item is not found. It is used only in the log line.
        int index = 0;
        
        // Matches by reference, and a slot that is already null never matches again.
        for ( int slot = 0; slot < this.pending.size(); ++slot )
        {
            if ( this.pending.get( slot ) == item )
            {
                // The slot is cleared, not removed, so later slots keep the indices that requestConfig
                // returned.
                this.pending.set( slot, null );
                index = slot;
                break;
            }
        }
        
        // Only status 200 is parsed. Any other code, including other 2xx codes, is just logged.
        if ( item.getResponseCode() != 200 )
        {
            Util.log( "Error in req:" + String.valueOf( index ) + " status: " + String.valueOf( item.getResponseCode() ) );
        }
        else
        {
            this.parseConfig( item.getResponseText() );
        }
        
        // Runs after both success and failure.
        GameProgress.ensureNotifications();
    }
    
    public final CloudConfig setEndpoint( String value )
    {
        this.endpoint = value;
        return this;
    }
    
    public final int getReward()
    {
        if ( this.currentAd != null )
        {
            return this.currentAd.getInt( "reward", 0 );
        }
        
        return 0;
    }
    
    public final String getText()
    {
        if ( this.currentAd != null )
        {
            // Example: with textIndex 2 the key read is "text_2".
            return this.currentAd.getString( "text_" + String.valueOf( GameState.textIndex ), "" );
        }
        
        return "";
    }
    
    public final String getTitle()
    {
        if ( this.currentAd != null )
        {
            return this.currentAd.getString( "title_" + String.valueOf( GameState.textIndex ), "" );
        }
        
        return "";
    }
    
    public final String getAppId()
    {
        if ( this.currentAd != null )
        {
            return this.currentAd.getString( "appId", "" );
        }
        
        return "";
    }
    
    // Ads with a stored countdown are skipped and their countdown lowered;
    // of the rest, the valid one with the highest priority is chosen.
    public final boolean pickAd()
    {
        if ( !this.loaded )
        {
            return false;
        }
        
        // A countdown is stored per adId. reportCompleted sets it to 10000 and reportSkipped sets
        // it to 5. Each pickAd lowers it by one while it is above zero.
        boolean adjusted = false;
        int selected = -1;
        int bestPriority = -1;
        
        // ads is non-null here because loaded is set only after ads is assigned.
        for ( int index = 0; index < this.ads.count(); ++index )
        {
            JsonObject ad = this.ads.get( index );
            String adId = ad.getString( "adId", "" );
            
            // An ad with no adId is never counted down and never chosen.
            if ( adId.length() != 0 )
            {
                // An ad with no stored count reads 0 and is eligible at once.
                int record = GameState.saveData.getInt( adId, 0 );
                
                if ( record > 0 )
                {
                    // Example: after reportSkipped stores 5, the next five calls count it 5 to 0
                    // and skip it; the sixth can choose it.
                    GameState.saveData.setInt( adId, record - 1 );
                    adjusted = true;
                }
                else
                {
                    // A missing priority is -1, which never beats the starting best of -1, so such
                    // an ad is never chosen. On equal priority the earlier ad wins.
                    int priority = ad.getInt( "priority", -1 );
                    
                    // Example: valid ads with priorities 3, 7, 7 choose index 1.
                    if ( priority > bestPriority && this.isValid( ad ) )
                    {
                        selected = index;
                        bestPriority = priority;
                    }
                }
            }
        }
        
        if ( adjusted )
        {
            // Saves at most once per call, and only when a count changed.
            GameState.saveData.save( false );
        }
        
        // When nothing is chosen, currentAd keeps its earlier value.
        if ( selected >= 0 )
        {
            this.currentAd = this.ads.get( selected );
            return true;
        }
        
        return false;
    }
    
    public final String getIconUrl()
    {
        if ( this.currentAd != null )
        {
            String iconPath = this.currentAd.getString( "icon", "" );
            
            if ( iconPath.length() == 0 )
            {
                return "";
            }
            
            // The http check ignores case. Other paths are joined to baseUrl.
            return !iconPath.toLowerCase().startsWith( "http" ) ? CloudConfig.baseUrl + iconPath : iconPath;
        }
        
        return "";
    }
    
    public final int requestConfig()
    {
        ++this.requestCount;
        // This object is the task's listener, so the response comes back through onResponse.
        AsyncHttpTask item = new AsyncHttpTask().start( "GET", CloudConfig.baseUrl + this.endpoint, this );
        // The item is listed before send() is called, so it is already in pending if the
        // response arrives during that call.
        this.pending.add( item );
        item.send();
        
        // The returned number is the task's index in pending, which onResponse logs on failure.
        return this.requestCount;
    }
    
    /**
     * An ad needs an appId, plus a title and a text for the current textIndex.
     */
    public final boolean isValid( JsonObject ad )
    {
        if ( ad.getString( "appId", "" ).length() == 0 )
        {
            return false;
        }
        
        // The title and text keys carry the current language, so an ad may pass in one language
        // and fail in another.
        if ( ad.getString( "title_" + String.valueOf( GameState.textIndex ), "" ).length() == 0 )
        {
            return false;
        }
        
        return ad.getString( "text_" + String.valueOf( GameState.textIndex ), "" ).length() != 0;
    }
    
    public final void parseConfig( String jsonText )
    {
        // Strips the byte order mark U+FEFF, which would otherwise be part of the text handed to
        // the parser.
        ScriptValue parsed = JsonParser.parse( Util.replace( jsonText, String.valueOf( (char) '\ufeff' ), "" ) );
        
        // A typeId of -1 marks a parse failure. The earlier config and ad list stay in place.
        if ( parsed.typeId == -1 )
        {
            Util.log( "JSON error parsing cloud config data" );
            return;
        }
        
        // The root is kept so later code can read keys beyond the ones applied here.
        this.cloudConfig = (JsonObject)Util.cast( JsonObject.class, parsed );
        
        // Each setting changes only when its key is present. The current value is the fallback.
        if ( this.cloudConfig.values.containsKey( "ratingMode" ) )
        {
            // The current value is the fallback, so a key with an unreadable value leaves the
            // setting unchanged.
            GameSettings.ratingMode = this.cloudConfig.getInt( "ratingMode", GameSettings.ratingMode );
        }
        
        if ( this.cloudConfig.values.containsKey( "adFrequency" ) )
        {
            GameSettings.maxSlots = this.cloudConfig.getInt( "adFrequency", GameSettings.maxSlots );
        }
        
        if ( this.cloudConfig.values.containsKey( "firstAdIn" ) )
        {
            GameSettings.rowCount = this.cloudConfig.getInt( "firstAdIn", GameSettings.rowCount );
        }
        
        if ( this.cloudConfig.values.containsKey( "networkAds" ) )
        {
            GameSettings.debugMode = this.cloudConfig.getBool( "networkAds", GameSettings.debugMode );
        }
        
        if ( this.cloudConfig.values.containsKey( "startCoins" ) )
        {
            GameProgress.startCoins = this.cloudConfig.getInt( "startCoins", GameProgress.startCoins );
        }
        
        if ( this.cloudConfig.values.containsKey( "periodicBonus" ) )
        {
            GameProgress.periodicBonus = this.cloudConfig.getInt( "periodicBonus", GameProgress.periodicBonus );
        }
        
        if ( this.cloudConfig.values.containsKey( "bonusFreq" ) )
        {
            GameProgress.bonusHours = this.cloudConfig.getInt( "bonusFreq", GameProgress.bonusHours );
        }
        
        // Settings above are applied even when there is no ad data. loaded keeps its earlier
        // value.
        if ( !this.cloudConfig.values.containsKey( "ads" ) )
        {
            Util.log( "No ad data found" );
            return;
        }
        
        JsonArray adArray = (JsonArray)Util.cast( JsonArray.class, this.cloudConfig.get( "ads" ) );
        
        if ( adArray == null )
        {
            Util.log( "Cannot read ad data array" );
            return;
        }
        
        // The ad list is replaced as a whole, never merged.
        this.ads = new JsonObjectList().clear();
        Iterator it = adArray.items.iterator();
        
        while ( it.hasNext() )
        {
            ScriptValue value = it.next();
            JsonObject ad = (JsonObject)Util.cast( JsonObject.class, value );
            this.ads.add( ad );
        }
        
        // Only this path sets loaded; a config without an ads array leaves pickAd with the earlier
        // list or none.
        this.loaded = true;
    }
    
    public final void reportCompleted()
    {
        if ( this.currentAd != null )
        {
            // "ad_id" is the fallback key when the ad has no adId.
            GameState.saveData.setInt( this.currentAd.getString( "adId", "ad_id" ), 10000 );
            // Saved at once, so the count outlasts a restart.
            GameState.saveData.save( false );
        }
    }
    
    public final void reportSkipped()
    {
        if ( this.currentAd != null )
        {
            // A skipped ad rests for five picks, while a completed one stores 10000.
            GameState.saveData.setInt( this.currentAd.getString( "adId", "ad_id" ), 5 );
            GameState.saveData.save( false );
        }
    }
}
