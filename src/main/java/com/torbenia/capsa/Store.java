/*
 * Runs the in-app store screen. It shows six pack tiles: four chip packs, a remove-ads pack, and a
 * Restore tile. On creation it binds the billing service in package com.android.vending and sets
 * up the Card helper. Once setup succeeds, the helper queries the inventory and either consumes a
 * leftover chip purchase or records an owned remove-ads pack for Restore. A tap on a tile launches
 * the purchase flow through the helper, and the result comes back through onActivityResult to
 * purchaseListener, which credits the pack in applyPurchase. Tile views, labels, amounts and
 * product ids are parallel arrays that share one index from 0 to 5.
 */
package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.BaseActivity;
import app.callbacks.StoreBackClickListener;
import app.callbacks.StoreCancelListener;
import app.callbacks.StoreConfirmListener;
import app.callbacks.StoreFinishHandler;
import app.callbacks.StoreServiceConnection;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;

import app.billing.util.BillingResult;
import app.billing.util.Card;
import app.billing.util.Inventory;
import app.billing.util.Purchase;

import com.android.vending.billing.IInAppBillingService;
import com.utils.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles taps on both the pack tiles and their price texts. Leaving through back or close tears
 * down the billing binding before the activity finishes.
 */
public class Store extends BaseActivity implements View.OnClickListener
{
    /**
     * Chips granted per pack index. Index 4 is the remove-ads pack, and applyPurchase uses its
     * value 50000 as a marker to skip the chip credit, so no chip pack may share that amount.
     * Index 5 is Restore and grants nothing.
     */
    public long[] chipAmounts = new long[] {2500000, 1000000,400000 , 100000, 50000, 0};
    /**
     * Start-up price text per pack. loadSkuDetails overwrites an entry with the price reported for
     * the matching product.
     */
    public String[] priceLabels = new String[] {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
    /**
     * Numeric price per pack index. applyPurchase reads the entry for the purchased index into a
     * local.
     */
    public double[] priceValues = new double[] {9.99, 4.99, 2.99, 0.99, 2.99, 0.0};
    /**
     * Product ids by pack index. Every loop over them stops at length - 1, so the empty Restore
     * entry is never matched or sent to billing. Index 4 is the remove-ads product, which is never
     * consumed.
     */
    public String[] skuIds = new String[] {
            "capsasusunfreecell4", 
            "capsasusunfreecell3", 
            "capsasusunfreecell2", 
            "capsasusunfreecell1", 
            "capsasusunfreecellremoveads", 
            "" 
            };
    /**
     * Amount of the pack in progress. onClick sets it for indexes 0 to 4, and applyPurchase sets
     * it again from the purchased index.
     */
    public long chipsToAdd = 100;
    public SoundManager soundManager;
    /**
     * Connection handed to bindService in setupBilling. It is created in onCreate before that call
     * and nulled once the screen is left.
     */
    public ServiceConnection billingConnection;    
    public Card billingHelper;    
    /**
     * Remote billing interface used by loadSkuDetails. finish and onBackPressed unbind only while
     * it is non-null.
     */
    public IInAppBillingService billingService;    
    /**
     * Shared GameState singleton. It supplies text scaling (heightFromDesign), prepare(), and the
     * purchaseFailed flag.
     */
    public GameState sizeScaler = GameState.getInstance();
    /**
     * Single dialog reused for every purchase confirmation. It is created lazily in
     * showChipsDialog.
     */
    public Dialog chipsDialog;
    public ConstraintLayout headerLayout, bottomLayout, secondPacksLayout;
    public TextView mainTitle;
    public TextView packTitle1,packTitle2,packTitle3,packTitle4,packTitle5,packTitle6;
    public ImageView closeImage;
    /**
     * Tile layouts by pack index, filled in onCreate from ids const_packs1 to const_packs6.
     */
    public ConstraintLayout[] packLayouts = new ConstraintLayout[6];
    public TextView[] packPrices = new TextView[6];
    public ImageView removeAdImage1, removeAdImage2;
    /**
     * Cached remove-ads state. It is loaded from preferences in onCreate and set by applyPurchase
     * for indexes 0, 1 and 4.
     */
    public boolean removeAdPurchased = false;
    /**
     * Holds the last response bundle from getSkuDetails.
     */
    public Bundle skuDetailsBundle = new Bundle();
    /**
     * Price text view ids in pack order. Their order must match skuIds, since onClick maps a
     * tapped view to a product by this index.
     */
    public int[] priceViewIds = new int[] {
            R.id.txt_btn_buy1, R.id.txt_btn_buy2, R.id.txt_btn_buy3, R.id.txt_btn_buy4, R.id.txt_btn_buy5, R.id.txt_btn_buy6
    };
    /**
     * Called after the helper consumes a purchase. Success is only logged; failure raises an error
     * alert.
     */
    public Card.ConsumeFinishedListener consumeListener = new Card.ConsumeFinishedListener() 
    {
        public void onConsumeFinished(Purchase purchase, BillingResult result) 
        {
            if (result != null)
            {
                DebugLog.logVerbose("YYYYYYYYY mConsumeFinishedListener "+ result);
            }
            // A null result is skipped for logging only; isSuccess is still called on it here.
            if (result.isSuccess()) 
            {
            	System.out.println("consume success");
            	 DebugLog.logVerbose("YYYYYYYYY mConsumeFinishedListener 111");
            }
            else 
            {
                showError("Error while consuming: " + result);
                DebugLog.logVerbose("YYYYYYYYY mConsumeFinishedListener ERROR");
            }
        }
    };    
    /**
     * Runs after the inventory query started in setupBilling. It walks the five real product ids
     * in order and handles only the first one found in the purchase map. A chip pack is consumed
     * so it can be bought again. An owned remove-ads pack sets the "restored" preference that the
     * Restore tile checks.
     */
    public Card.QueryInventoryFinishedListener inventoryListener = new Card.QueryInventoryFinishedListener()
    {
    	@Override
    	public void onQueryInventoryFinished(BillingResult result, final Inventory inventory)
    	{
			// A failed query shows an error and stops. A null result falls through and is treated
			// as success.
			if (result != null && result.isFailure())
			{
				showError("Failed to query inventory: " + result);
				return;
			}
			DebugLog.logVerbose(billingHelper == null ? ">>> wwww mHalper is null" : ">>>> wwww mHalper is not null");
			StringBuilder sb = new StringBuilder();
			if (inventory == null) {
				sb.append(">>>>>>??????????==INVENTORY::::is null ::");
				sb.append(inventory);
			} else
			{
				sb.append(">>>>>>??????????==INVENTORY: is not null:::");
				sb.append(inventory);
			}
			DebugLog.logVerbose(sb.toString());
			try
			{
				// The bound of length - 1 leaves out the empty Restore id at index 5.
				for(int i = 0; i < skuIds.length - 1; i++)
				{
					String skuId = skuIds[i];
					DebugLog.logVerbose(">>>>>>  sku = " + skuId);
					// A null inventory throws here, and the catch below only logs it, so nothing
					// is consumed or restored.
					if(inventory.purchaseMap.containsKey(skuId))
					{
						Log.d("TAG", ">>>>>>>>>>>>     We have gas. Consuming it.");
						DebugLog.logVerbose(">>>>>>  sku in if condition = " + skuId);
						// the remove-ads pack is never consumed
						if (!skuId.equals(skuIds[4]))
						{
							billingHelper.consumeAsync(inventory.purchaseMap.get(skuId), consumeListener);
						}
						else
						{
							// an owned remove-ads pack is what Restore gives back
							PreferenceManager.preferences.edit().putBoolean("restored", true).apply();
						}
						// Because of the break, at most one product is handled per query. For
						// example, if pack 0 and the remove-ads pack are both owned, pack 0 is
						// consumed and "restored" is not set on this pass.
						break;
					}
				}
			}
			catch (Exception e)
			{
				DebugLog.logVerbose(">>>>>> exception  @ mGotInventoryListener ::" + e.toString());
				DebugLog.logVerbose(">>>>>>??????????==INVENTORY RESULT::::is null ::" + result);
			}
    	}
    };
    /**
     * Receives the outcome of launchPurchaseFlow from onClick. On success it credits the matching
     * pack and consumes every pack except remove-ads.
     */
    public Card.PurchaseFinishedListener purchaseListener = new Card.PurchaseFinishedListener() 
    {
    	public int attempts;
        public void onIabPurchaseFinished(BillingResult result, Purchase purchase) 
        {            
            String msg= result != null ? "purchase YYYYYYYYY:: "+ result : "purchase YYYYYYYYY IS NULL " ;
            DebugLog.logVerbose(msg);
            if (result.isFailure()) 
            {
            	// attempts starts at 0 and is not changed in this class. Any other value goes to
            	// the purchase-failed dialog below instead of the error alert.
            	if(attempts == 7)
                    {
                    	showError("There is Some Problem Purchasing This Pack");
                        sizeScaler.purchaseFailed = true;
                        return;
                    }
                    showPurchaseError("Error purchasing: " + result);
            	   
            }
            else 
            {
            	DebugLog.logVerbose("purchase YYYYYYYYY 11111111");
            	// Matches the purchased product id to a pack index, ignoring case. applyPurchase
            	// runs before the consume is requested.
            	for(int i = 0; i < skuIds.length - 1; i++)
            	{
            		String SkuId = skuIds[i];           		
						if (purchase.sku.equalsIgnoreCase(SkuId)) {
							DebugLog.logVerbose("purchase YYYYYYYYY 22222222222 ");
							applyPurchase(i);
							if (!SkuId.equals(skuIds[4])) {
								DebugLog.logWarning("purchase InAppSku " + SkuId);
								billingHelper.consumeAsync(purchase, consumeListener);
							}
						}
            	}
            	
            }
        }
    };        
    /**
     * Static handler replaced on every onCreate and bound to the newest Store through
     * StoreFinishHandler.
     */
    public static Handler handler;
    /**
     * Time in elapsedRealtime milliseconds of the last accepted tap. onClick uses it to debounce.
     */
    public long lastClickTime = 0;
    /**
     * Return value of bindService. finish and onBackPressed call unbindService only when it is
     * true.
     */
    public boolean serviceBound = false;
	/**
	 * Credits pack i after a successful purchase. Indexes 0, 1 and 4 also turn on remove-ads. For
	 * example, i = 0 turns on remove-ads and adds 2500000 chips; i = 3 adds 100000 chips only. For
	 * i = 4 the amount equals chipAmounts[4], so no chips are added and the dialog reads "Ads
	 * removed successfully".
	 */
	public final void applyPurchase(int i) {
        String msg2 = "";
        chipsToAdd = chipAmounts[i];
        try
        {
                 // Excluding 2 and 3 means pack 0 and pack 1 grant remove-ads along with their
                 // chips.
                 if (i != 2 && i != 3)
                     {
                         PreferenceManager.setRemoveAdPurchased(true);
                       
                         if(i ==4){
                        	 // Marks the Restore path as used, the same key that onClick writes on
                        	 // a successful restore.
                        	 PreferenceManager.preferences.edit().putBoolean("GetRestoreBtnClicked", true).apply();
                         }
                         msg2=  ">>>>>    remove ads true";
                         DebugLog.logVerbose(msg2);
                         removeAdPurchased = true;
                     }
                        
                    //add chips
                    if (chipsToAdd != chipAmounts[4])
                    {
                        // Reached only when the amount is not the remove-ads marker. Stored chips
                        // become old + amount, so 40000 held plus pack 2 gives 440000.
                        long chips = PreferenceManager.getChips();
                        PreferenceManager.setChips(chips + chipsToAdd);
                    }          
                    // An empty message makes showChipsDialog fall back to its default credited
                    // text.
                    showChipsDialog(chipsToAdd == chipAmounts[4] ? "Ads removed successfully" : "");
                    msg2=  ">>>>> my chips ...after addded.." + PreferenceManager.getChips();
                    DebugLog.logVerbose(msg2);
                    // removeAdPackPurchased is what onClick checks to block buying pack 4 a second
                    // time.
                    if(i  ==4){
                     	PreferenceManager.setRemoveAdPurchased(true);
                     	PreferenceManager.setRemoveAdPackPurchased(true);
                     }
                // Runs after the balance is written, so the uploaded stats include the new chips.
                DashBoard.uploadStats();
                    sizeScaler.prepare();    
                double price = priceValues[i];
        }
        catch (Exception ex)
        {
                 // A failure anywhere above is only printed. purchaseListener still goes on to
                 // request the consume.
                 ex.printStackTrace();
        }
}
    /**
     * Shows a fixed "Purchase Failed" dialog with one OK button. The message argument is only
     * written to the debug log, and the "Free Chips" button is hidden.
     */
    public void showPurchaseError(String message)
	{
        Dialog dlgAlert = new Dialog(this, R.style.Theme_Transparent);
        dlgAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlgAlert.setContentView(R.layout.alert);
        dlgAlert.setCancelable(false);
        dlgAlert.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView alertTitle = (TextView)dlgAlert.findViewById(R.id.txt_title);
        TextView alertMessage = (TextView)dlgAlert.findViewById(R.id.txt_message);
        Button btnOk = (Button)dlgAlert.findViewById(R.id.button1);
        Button btnFreeChips = (Button)dlgAlert.findViewById(R.id.button2);
        
        alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(40.0f));
        alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        
        alertTitle.setTypeface(FontHolder.typeface);
        alertMessage.setTypeface(FontHolder.typeface);
        btnOk.setTypeface(FontHolder.typeface);
        alertTitle.setText("Purchase Chips");
        btnOk.setText("Ok");
        btnFreeChips.setText("Free Chips");
        btnFreeChips.setVisibility(View.GONE);
        // This second setText replaces "Purchase Chips" above, so the title reads "Purchase
        // Failed".
        alertTitle.setText("Purchase Failed");
        alertMessage.setText("There is Some Problem Purchasing This Pack");
        
        
        // The listener is set even though the button is gone, so showing the button again is
        // enough to make it work.
        btnFreeChips.setOnClickListener(new StoreConfirmListener(this,dlgAlert));
        
        // In this class's dialogs, widths come from scaleHeight and heights from scaleWidth,
        // converted from design units.
        int mainWidth = GameState.scaleHeight(900);
        int mainHeight = GameState.scaleWidth(520);
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams)dlgAlert.findViewById(R.id.const_back).getLayoutParams();
        mainParams.width = mainWidth;
        mainParams.height = mainHeight;
        
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams)alertTitle.getLayoutParams();
        titleParams.topMargin = GameState.scaleWidth(10);
        ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams)alertMessage.getLayoutParams();
        messageParams.leftMargin = messageParams.rightMargin = GameState.scaleHeight(20);
        ConstraintLayout.LayoutParams buttonLayoutParams = (ConstraintLayout.LayoutParams)dlgAlert.findViewById(R.id.const_buttons).getLayoutParams();
        buttonLayoutParams.topMargin = GameState.scaleWidth(60);
        
        int btnWidth = GameState.scaleHeight(210);
        int btnHeight = GameState.scaleHeight(77);
        ConstraintLayout.LayoutParams freeChipsParams = (ConstraintLayout.LayoutParams)btnFreeChips.getLayoutParams();
        freeChipsParams.width = btnWidth;
        freeChipsParams.height = btnHeight;
        freeChipsParams.leftMargin = GameState.scaleHeight(30);
        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams)btnOk.getLayoutParams();
        okParams.width = btnWidth;
        okParams.height = btnHeight;
        btnOk.setOnClickListener(new StoreCancelListener(this,dlgAlert));
        if(!this.isFinishing()){
            // The window is shown unfocusable first, so it can copy the activity's system UI
            // visibility before it takes focus. Clearing the flag afterwards lets the dialog
            // receive focus for its OK button.
            dlgAlert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dlgAlert.show();
            dlgAlert.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            dlgAlert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);            
        }
        DebugLog.logVerbose("Purchase Cancel:: "+ message);
    }	
    
    /**
     * Binds the billing service, builds the Card helper from the key in resources, and starts its
     * setup asynchronously. billingConnection must already be assigned, as onCreate does just
     * before calling this. When setup succeeds, the inventory query runs and leads to
     * inventoryListener.
     */
    public final void setupBilling()
	{
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // BIND_AUTO_CREATE starts the service if needed. A false result keeps serviceBound false,
        // so the teardown code never unbinds.
        serviceBound = bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
        Log.d("TrivialDrive", "Creating IAB helper");
        String base64EncodedPublicKey =                getResources().getString(R.string.inapp_key);
        billingHelper = new Card(this, base64EncodedPublicKey);        
        billingHelper.enableDebugLogging(true);
        Log.d("TrivialDrive", "Starting setup.");
        billingHelper.startSetup(new Card.SetupFinishedListener() 
        {
            @Override
            public void onIabSetupFinished(BillingResult result) 
            {
                // On a setup failure no inventory is queried, so leftover purchases are neither
                // consumed nor restored on this visit.
                if (!result.isSuccess()) 
                {
                    showError("Problem setting up in-app billing: " + result);
                    return;
                }
                try                
                {
                	billingHelper.queryInventoryAsync(false, inventoryListener);
                }
                catch (Exception e)
                {
                    showError("Problem setting up In-App Billing");
                }
            }
        });
        
    }
    
    /**
     * Lets the helper claim the result of the purchase flow started with request code 10001. Only
     * results it does not handle reach the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(!billingHelper.handleActivityResult(requestCode, resultCode, intent))
        {
            super.onActivityResult(requestCode, resultCode, intent);
        }        
    }

    /**
     * Maps the tapped tile or price text to its pack index. The pack is then blocked, restored or
     * purchased, provided a network is connected.
     */
    @Override
    public void onClick(View view)
    {
        // ignore taps that come within one second of the previous one
        long now = SystemClock.elapsedRealtime();
        // Only accepted taps update lastClickTime. For example, taps at 5000, 5600 and 6100 ms:
        // the second is dropped (600 < 1000) and the third passes (1100 since 5000).
        if(now - lastClickTime < 1000)
        {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        for(int i = 0; i < packPrices.length; i++)
        {
        	if(view == packPrices[i] || view == packLayouts[i])
            {
                soundManager.playButtonClick();
                String skuId = skuIds[i];
                // Restore at index 5 leaves the previous amount in place.
                if(i <= 4)
                    chipsToAdd = chipAmounts[i];
              if(isNetworkAvailable())
                {
                    // A remove-ads pack recorded as bought is not sold again. The user is pointed
                    // to Restore instead.
                    if(i == 4 && PreferenceManager.preferences.getBoolean("removeAdPackPurchased", false))
                    {
                        showMessageDialog("You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");
                    }
                    else if(i==5)
                    {
                        DebugLog.logVerbose(">>>>> removeAdPurchased = " + removeAdPurchased + " GetremoveAdPurchased = " + PreferenceManager.isRemoveAdPurchased());
                        // Restore makes no billing call. It relies on the "restored" flag written
                        // earlier by inventoryListener when the remove-ads pack was found owned.
                        if(PreferenceManager.preferences.getBoolean("restored", false))
                        {                            
                        		PreferenceManager.preferences.edit().putBoolean("GetRestoreBtnClicked", true).apply();
                               PreferenceManager.setRemoveAdPurchased(true);                                
                               PreferenceManager.setRemoveAdPackPurchased(true);
                                   showMessageDialog("Remove Ads Successfully", "Restore");
                                   DebugLog.logVerbose(">>>>>>>  u already purchased this");
                        }
                        else
                        {
                        	showMessageDialog("You Have Not Purchased Any Pack", "Restore");
                                DebugLog.logVerbose(">>>>>>>  u have not purchased any item");
                        }                        
                    }
                    else
                    {
                        sizeScaler.prepare();
                        DebugLog.logWarning(">>>  SkuId >> "+skuId );                        
                        try
                        {
                            if(billingHelper != null)
                            {
                            	DebugLog.logVerbose(">>>>>   purchased clicked...helper not null ");
                                // Request code 10001 returns through onActivityResult, which hands
                                // it to the helper and then to purchaseListener.
                                billingHelper.launchPurchaseFlow(this, skuId, 10001, purchaseListener);
                            }
                            else
                            {
                            	// The helper is null when billing setup threw in onCreate or after
                            	// teardown, so the tap only logs.
                            	DebugLog.logVerbose(">>>>>   purchased clicked...but helper is null");
                            }
                        } catch (Exception e)
                        {
                			e.printStackTrace();
                		}
                        
                    }
                }
                else
                {
                    //NO INTERNET
                    showMessageDialog("No Network is Available. Please Check Your Network Connections.", "No Internet Available");
                }
                
            }
        }
    }

    /**
     * Inflates the store layout, looks up and scales every view, wires the tap listeners, and
     * starts billing last, so the listeners and arrays exist before any billing callback arrives.
     */
    @SuppressLint("ObsoleteSdkInt")
	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store);        
        try {
			sizeScaler.prepare();
		} catch (Exception e) {

			e.printStackTrace();
		}
        // Seeds the cached flag from preferences before any purchase can change it.
        removeAdPurchased = PreferenceManager.isRemoveAdPurchased();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
  			// Calls the activity's own trim hook directly at the RUNNING_LOW level. Errors are
  			// only printed.
  			onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
  		} catch (Exception e) {
  			e.printStackTrace();
  		}
        soundManager = SoundManager.getInstance(this.getApplicationContext());
        mainTitle = (TextView)findViewById(R.id.txt_title);
        closeImage = (ImageView)findViewById(R.id.img_close);
        
        mainTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(45.0f));
        mainTitle.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle1 = (TextView)findViewById(R.id.txt_title1);
        removeAdImage1 = (ImageView)findViewById(R.id.imgRemovead1);
        
        secondPacksLayout = (ConstraintLayout)findViewById(R.id.const_packs_second);
        bottomLayout = (ConstraintLayout)findViewById(R.id.const_bottom);
        headerLayout = (ConstraintLayout)findViewById(R.id.const_header);
        
        packTitle2 = (TextView)findViewById(R.id.txt_title2);
        removeAdImage2 = (ImageView)findViewById(R.id.imgRemovead2);
        packTitle3 = (TextView)findViewById(R.id.txt_title3);
        packTitle4 = (TextView)findViewById(R.id.txt_title4);
        packTitle5 = (TextView)findViewById(R.id.txt_title5);
        packTitle6 = (TextView)findViewById(R.id.txt_title6);
        
        packTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle1.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle2.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle3.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle4.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle5.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle5.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        packTitle6.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(27.0f));
        packTitle6.setTypeface(FontHolder.typeface, Typeface.BOLD);
        
        for(int i = 0; i < packLayouts.length; i++)
        {
            // Tile ids are found by name. A missing const_packsN name gives id 0, leaving a null
            // view that makes setOnClickListener throw.
            int id = getResources().getIdentifier("const_packs" + (i + 1), "id", getPackageName());
            packLayouts[i] = (ConstraintLayout)findViewById(id);
            packPrices[i] = (TextView)findViewById(priceViewIds[i]);
            packLayouts[i].setOnClickListener(this);
        }
        
        ConstraintLayout.LayoutParams headerParams = (ConstraintLayout.LayoutParams)headerLayout.getLayoutParams();
        ConstraintLayout.LayoutParams closeParams = (ConstraintLayout.LayoutParams)closeImage.getLayoutParams();
        closeParams.width = closeParams.height = GameState.scaleHeight(84);
        closeParams.rightMargin = GameState.scaleHeight(20);
        closeParams.topMargin = GameState.scaleWidth(7);
        
        ConstraintLayout.LayoutParams secondBottomParams = (ConstraintLayout.LayoutParams)bottomLayout.getLayoutParams();
        secondBottomParams.topMargin = GameState.scaleWidth(15);
        
        ConstraintLayout.LayoutParams secondPackParams = (ConstraintLayout.LayoutParams)secondPacksLayout.getLayoutParams();
        secondPackParams.topMargin = GameState.scaleWidth(25);
        
        // Sizes each tile and its price text and shows the start-up label. Each price text also
        // gets this activity as its click listener.
        for(int i = 0; i < packLayouts.length; i++)
        {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)packLayouts[i].getLayoutParams();
            params.width = GameState.scaleHeight(230);
            params.height = GameState.scaleWidth(240);
            ConstraintLayout.LayoutParams priceParams = (ConstraintLayout.LayoutParams)packPrices[i].getLayoutParams();
            priceParams.width = GameState.scaleHeight(160);
            priceParams.height = GameState.scaleWidth(55);
            priceParams.topMargin = GameState.scaleWidth(170);
            packPrices[i].setText(new StringBuilder().append(priceLabels[i]).toString());
            packPrices[i].setOnClickListener(this);
            packPrices[i].setTypeface(FontHolder.typeface, Typeface.BOLD);
            packPrices[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(25.0f));
        }
        
        ConstraintLayout.LayoutParams packTitle1Params = (ConstraintLayout.LayoutParams)packTitle1.getLayoutParams();
        packTitle1Params.topMargin = GameState.scaleWidth(25);
        ConstraintLayout.LayoutParams packTitle2Params = (ConstraintLayout.LayoutParams)packTitle2.getLayoutParams();
        packTitle2Params.topMargin = GameState.scaleWidth(25);
        ConstraintLayout.LayoutParams packTitle3Params = (ConstraintLayout.LayoutParams)packTitle3.getLayoutParams();
        packTitle3Params.topMargin = GameState.scaleWidth(25);
        ConstraintLayout.LayoutParams packTitle4Params = (ConstraintLayout.LayoutParams)packTitle4.getLayoutParams();
        packTitle4Params.topMargin = GameState.scaleWidth(25);
        ConstraintLayout.LayoutParams packTitle5Params = (ConstraintLayout.LayoutParams)packTitle5.getLayoutParams();
        packTitle5Params.topMargin = GameState.scaleWidth(25);
        ConstraintLayout.LayoutParams packTitle6Params = (ConstraintLayout.LayoutParams)packTitle6.getLayoutParams();
        packTitle6Params.topMargin = GameState.scaleWidth(25);
        
        ConstraintLayout.LayoutParams remove1Params = (ConstraintLayout.LayoutParams)removeAdImage1.getLayoutParams();
        remove1Params.width = GameState.scaleHeight(198);
        remove1Params.height = GameState.scaleWidth(62);
        remove1Params.leftMargin = GameState.scaleHeight(130);
        ConstraintLayout.LayoutParams remove2Params = (ConstraintLayout.LayoutParams)removeAdImage2.getLayoutParams();
        remove2Params.width = GameState.scaleHeight(198);
        remove2Params.height = GameState.scaleWidth(62);
        remove2Params.rightMargin = GameState.scaleHeight(90);
        
        // Replaces the static handler so it posts to this instance.
        handler = new Handler(new StoreFinishHandler(this));
        closeImage.setOnClickListener(new StoreBackClickListener(this));
        
        try
        {
            // A freshly created activity has no helper yet, so billing is set up once per
            // instance. Any exception from it is printed and the store stays open without billing.
            if (billingHelper == null)
            {
                // Create connection
                billingConnection = new StoreServiceConnection(this);
                // Setup in-app billing
                setupBilling();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
	/**
	 * Fetches product details on a background thread, because getSkuDetails is a blocking remote
	 * call. It asks for "inapp" products at API version 3 and accepts only response code 0. Each
	 * returned product id found in skuIds updates priceLabels and posts a UI update. The skuBundle
	 * argument is passed through as the request.
	 */
	public final void loadSkuDetails(final Bundle skuBundle){
        new Thread(){
            public  void run(){
                try{
                    // A null billingService throws here, and the catch at the end prints it, so
                    // labels keep their hard-coded text.
                    skuDetailsBundle = billingService.getSkuDetails(3, getPackageName(), "inapp", skuBundle);
                    int response = skuDetailsBundle.getInt("RESPONSE_CODE");
                    if(response == 0){
                        ArrayList<String> list = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
                        for(int i = 0; i < list.size(); i++){
                            JSONObject object = new JSONObject(list.get(i));
                            System.out.println("SKU DETAIL:::"+object.toString());
                            String price = object.getString("price");
                            String id = object.getString("productId");
                            for(int k = 0; k < skuIds.length-1; k++)
                            {
                                if(id.equalsIgnoreCase(skuIds[k]))
                                {
                                    priceLabels[k] = price;
                                    // Final copy of k, so the UI runnable sees this product's
                                    // index and not the loop variable.
                                    final int packIndex = k;
                                    runOnUiThread(new Runnable(){
                                        public void  run(){
                                            // The label array is already updated, but the text on
                                            // screen changes only if a network is connected when
                                            // the runnable runs.
                                            if(isNetworkAvailable())
                                            {
                                                packPrices[packIndex].setText(new StringBuilder().append(priceLabels[packIndex]).toString());
                                            }                                            
                                        }
                                    });
                                    // Stops at the first matching product id, so a product maps to
                                    // at most one tile.
                                    break;
                                }
                            }
                        }
                        System.out.println("SKU onServiceConnected22222");
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Builds and shows a new one-button notice dialog with the given title and message each time.
     * Concatenating with "" shows a null argument as the text "null" instead of failing.
     */
    @SuppressLint("SetTextI18n")
	public final void showMessageDialog(String message, String title){
        final Dialog dialog = new Dialog(Store.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);        
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView alertTitle = (TextView)dialog.findViewById(R.id.txt_title);
        TextView alertMessage = (TextView)dialog.findViewById(R.id.txt_message);
        Button btnOk = (Button)dialog.findViewById(R.id.button1);        
        alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(40.0f));
        alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        alertTitle.setTypeface(FontHolder.typeface);
        alertMessage.setTypeface(FontHolder.typeface);
        btnOk.setTypeface(FontHolder.typeface);
        alertTitle.setText(""+title);
        alertMessage.setText(""+message);
        btnOk.setText("Ok");
        int mainWidth = GameState.scaleHeight(900);
        int mainHeight = GameState.scaleWidth(520);
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams)dialog.findViewById(R.id.const_back).getLayoutParams();
        mainParams.width = mainWidth;
        mainParams.height = mainHeight;
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams)alertTitle.getLayoutParams();
        titleParams.topMargin = GameState.scaleWidth(10);
        ConstraintLayout.LayoutParams buttonLayoutParams = (ConstraintLayout.LayoutParams)dialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonLayoutParams.topMargin = GameState.scaleWidth(60);
        int btnWidth = GameState.scaleHeight(185);
        int btnHeight = GameState.scaleHeight(77);
        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams)btnOk.getLayoutParams();
        okParams.width = btnWidth;
        okParams.height = btnHeight;        
        // OK plays the click sound and dismisses the dialog. setCancelable(false) above means this
        // is the only way out.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();
                dialog.dismiss();
            }
        });
        if(!this.isFinishing()){
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }        
    }

    /**
     * Shows the purchase confirmation in one reused dialog. It is created on the first call. Later
     * calls show it only if the activity is alive and the dialog is not already visible; otherwise
     * they return without changing its text. An empty message keeps the default "credited" text.
     */
    @SuppressLint("SetTextI18n")
	public final void showChipsDialog(String message){
        boolean showDialog = false;
        try {
            if (chipsDialog != null) {
                if (!this.isFinishing() && !this.isDestroyed()) {

                    if (!chipsDialog.isShowing()) {
                        showDialog = true;
                    }
                }
            } else {
                chipsDialog = new Dialog(this, R.style.Theme_Transparent);
                chipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                chipsDialog.setContentView(R.layout.alert);

                chipsDialog.setCancelable(false);
                chipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                showDialog = true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // Also reached when building the dialog threw, which keeps the code below from using a
        // dialog without its content.
        if(!showDialog){
             return;
        }
        TextView alertTitle = (TextView)chipsDialog.findViewById(R.id.txt_title);
        TextView alertMessage = (TextView)chipsDialog.findViewById(R.id.txt_message);
        Button btnOk = (Button)chipsDialog.findViewById(R.id.button1);        
        alertTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(35.0f));
        alertMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeScaler.heightFromDesign(30.0f));
        alertTitle.setTypeface(FontHolder.typeface, Typeface.BOLD);
        alertMessage.setTypeface(FontHolder.typeface);
        btnOk.setTypeface(FontHolder.typeface);
        
        // This and the later title setText leave "Purchase Chips" as the final title.
        alertTitle.setText("Purchased Failed");
        btnOk.setText("Ok");
        alertMessage.setText("Purchase Chips Credited in your account.");
        if(!message.equals(""))
        	alertMessage.setText(""+message);
        alertTitle.setText("Purchase Chips");
        
        int mainWidth = GameState.scaleHeight(900);
        int mainHeight = GameState.scaleWidth(520);
        ConstraintLayout.LayoutParams mainParams = (ConstraintLayout.LayoutParams)chipsDialog.findViewById(R.id.const_back).getLayoutParams();
        mainParams.width = mainWidth;
        mainParams.height = mainHeight;
        
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams)alertTitle.getLayoutParams();
        titleParams.topMargin = GameState.scaleWidth(10);
        ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams)alertMessage.getLayoutParams();
        messageParams.leftMargin = messageParams.rightMargin = GameState.scaleHeight(20);
        ConstraintLayout.LayoutParams buttonLayoutParams = (ConstraintLayout.LayoutParams)chipsDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonLayoutParams.topMargin = GameState.scaleWidth(60);
        
        int btnWidth = GameState.scaleHeight(185);
        int btnHeight = GameState.scaleHeight(77);
        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams)btnOk.getLayoutParams();
        okParams.width = btnWidth;
        okParams.height = btnHeight;        
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundManager.playButtonClick();                            
                // Dismissal goes through PreferenceManager's helper, and only while the dialog is
                // showing.
                if(chipsDialog != null && chipsDialog.isShowing())
                    PreferenceManager.dismissDialogSafely(chipsDialog);
            }
        });

        if (chipsDialog != null && !chipsDialog.isShowing())
            PreferenceManager.showDialogSafely(chipsDialog);

    }
	/**
	 * Shows a framework alert with a fixed "Purchased Failed" title, whatever the message says.
	 * Nothing is shown when the activity is finishing.
	 */
	public void showAlertDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Purchased Failed");
		builder.setMessage(message);
		builder.setNeutralButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});
		if(!this.isFinishing()){
            builder.create().show();
        }
	}

	
	/**
	 * Error path for billing callbacks. It adds "Error: " before the message and shows it through
	 * showAlertDialog.
	 */
	public void showError(String message)
	{
		 showAlertDialog( "Error: " + message);
	}
	
	/**
	 * Finishes the activity, then unbinds if this instance still holds a bound service, and drops
	 * the billing references. After onBackPressed has cleared them, this check fails, so the
	 * connection is not unbound twice; a second unbindService on the same connection would throw
	 * IllegalArgumentException.
	 */
	@Override
	public void finish()
	{
        super.finish();
        if (billingService != null && billingConnection != null && serviceBound)
        {
            unbindService(billingConnection);
        }
        billingHelper = null;
        billingConnection = null;
        billingService = null;    
	}
    
    /**
     * Returns true when any network reported by the ConnectivityManager is CONNECTED. With no
     * manager or no networks it returns false.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++)
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    	return true;
                    }
            }      
        }
        
        return false;

    }
    
    /**
     * Unbinds billing and clears its references before finish, so finish finds nothing left to
     * unbind. Then it plays the left-to-right exit animation.
     */
    @Override
    public void onBackPressed()
    {
         try {
                 if ( billingService != null && billingConnection != null && serviceBound)
                 {
                         unbindService(billingConnection);
                 }
                 billingHelper = null;
                 billingConnection = null;
                 billingService = null;
         }catch (Exception e)
         {
                 e.printStackTrace();
         }
         finish();
         // Called right after finish so that this exit animation replaces the default transition.
         overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
    
	/**
	 * On destruction, clears the close image's drawable and calls the trim hook at the COMPLETE
	 * level. Each step's errors are only printed.
	 */
	@Override
    public void onDestroy() {
        super.onDestroy();
       try
       {
    	   closeImage.setImageResource(0);
       }
       catch(Exception e)
       {
    	   e.printStackTrace();
       }
       
       try {
 			onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);			
 		} catch (Exception e) {
 			e.printStackTrace();
 		}       
    }
    
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    @SuppressLint("SetTextI18n")
	public void onResume() {
        super.onResume();

    }
    
    /**
     * If the first super.onStop throws, it is called again from the catch. After that the trim
     * hook runs at the UI_HIDDEN level, followed by a garbage collection request.
     */
    @Override
    public void onStop() {		
  		try {
        super.onStop();
    } catch (Exception e) {
        e.printStackTrace();
        super.onStop();
    }
    
		try {
			onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// System.gc is only a request; the runtime may ignore it.
		System.gc();
		
	}    
    
}
