/*
 * Describes one purchasable product: display names and intros in two languages, price figures,
 * discount details, status flags and a link. Each value is a plain field with a getter and setter.
 * getPriceText is the only accessor that derives a value, falling back to a formatted price when
 * no display text was supplied.
 */
package app.game.model;

import android.text.TextUtils;

public final class ProductInfo {

    String intro = "";
    String intro_en = "";
    String name = "";
    String name_en = "";
    int label_id = 0;
    String product_id = "";
    /**
     * Prices are floats, so a value like 19.99 is held as the nearest float. It reaches display
     * text through Float.toString.
     */
    float original_price = 0.0f;
    float price = 0.0f;
    /**
     * day and status default to -1 rather than 0, so an instance that was never filled reads -1
     * for both. Every other numeric field starts at zero.
     */
    int day = -1;
    int status = -1;
    int tj_status = 0;
    int amount = 0;
    float give_amount = 0.0f;
    String sub_game_id = "";
    /**
     * is_discount is an int flag kept separately from discount_price, discount_product_id and
     * discount_name. Nothing here keeps these in step, so whoever sets one must set the others to
     * match.
     */
    int is_discount = 0;
    int discount_lavesecond = 0;
    String discount_product_id = "";
    float discount_price = 0.0f;
    String discount_name = "";
    String client_product_id = "";
    String sub_product_id = "";
    String tj_url = "";

    /**
     * Display text for the price. While it is null or empty, getPriceText builds the text from
     * price instead.
     */
    String priceText = "";

    int free_day = 0;

    public int getAmount() {
        return amount;
    }

    public String getClient_product_id() {
        return client_product_id;
    }

    public int getDay() {
        return day;
    }

    public int getDiscount_lavesecond() {
        return discount_lavesecond;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public float getDiscount_price() {
        return discount_price;
    }

    public String getDiscount_product_id() {
        return discount_product_id;
    }

    public int getFree_day() {
        return free_day;
    }

    public float getGive_amount() {
        return give_amount;
    }

    public String getIntro() {
        return intro;
    }

    public String getIntro_en() {
        return intro_en;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public int getLabel_id() {
        return label_id;
    }

    public String getName() {
        return name;
    }

    public String getName_en() {
        return name_en;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public float getPrice() {
        return price;
    }

    /**
     * Returns priceText when it is non-empty. Otherwise it returns "$" followed by
     * Float.toString(price): 4.99f gives $4.99, 5f gives $5.0, and the default 0 gives $0.0.
     */
    public String getPriceText() {
        if (TextUtils.isEmpty(priceText)) {
            return "$" + this.price;
        }
        return priceText;
    }

    public String getProduct_id() {
        return product_id;
    }

    public int getStatus() {
        return status;
    }

    public String getSub_game_id() {
        return sub_game_id;
    }

    public String getSub_product_id() {
        return this.sub_product_id;
    }

    public int getTj_status() {
        return tj_status;
    }

    public String getTj_url() {
        return tj_url;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setClient_product_id(String client_product_id) {
        this.client_product_id = client_product_id;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDiscount_lavesecond(int discount_lavesecond) {
        this.discount_lavesecond = discount_lavesecond;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public void setDiscount_price(float discount_price) {
        this.discount_price = discount_price;
    }

    public void setDiscount_product_id(String discount_product_id) {
        this.discount_product_id = discount_product_id;
    }

    public void setFree_day(int free_day) {
        this.free_day = free_day;
    }

    public void setGive_amount(float give_amount) {
        this.give_amount = give_amount;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIntro_en(String intro_en) {
        this.intro_en = intro_en;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Price setters accept any float without a range check. A negative or NaN value is stored and,
     * through the fallback, shows up as text like $-1.0 or $NaN.
     */
    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Passing null or an empty string brings back the computed dollar-price fallback in
     * getPriceText.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_game_id(String sub_game_id) {
        this.sub_game_id = sub_game_id;
    }

    public void setSub_product_id(String sub_product_id) {
        this.sub_product_id = sub_product_id;
    }

    public void setTj_status(int tj_status) {
        this.tj_status = tj_status;
    }

    public void setTj_url(String tj_url) {
        this.tj_url = tj_url;
    }

}
