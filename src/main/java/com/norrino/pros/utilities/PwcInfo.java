/*
 * Ties each numeric pwc id to a display description and a drawable resource id. get looks entries
 * up by id through a static HashMap, which is filled from values() the first time get finds it
 * empty. As a result, constants are declared once here and the lookup table follows them
 * automatically. An id with no matching constant returns null, so callers must check the result.
 */
package com.norrino.pros.utilities;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Map the pwc name and category ids
 */
@Instrumented
public enum PwcInfo {

    /**
     * Arguments are the pwc id, the description text and the drawable id. Ids 1 to 76 run in order
     * with no gaps.
     */
    HVAC(1, "A/C & Cooling Systems", R.drawable.air_conditioning_fans),
    ADDITIONS_AND_REMODELS(2, "Additions & Remodeling", R.drawable.additions_remodeling_new_home_builder),
    APPLIANCES(3, "Appliances", R.drawable.appliances),
    APPRAISER(4, "Appraiser", R.drawable.appraiser_home_inspection),
    ARCHITECTS_DESIGNERS_AND_ENGINEERS(5, "Architects & Engineers", R.drawable.architects_engineers),
    AUDIO_VISUAL(6, "Audio/Visual & Computers", R.drawable.audio_visual_computers),
    AWNINGS(7, "Awnings", R.drawable.awnings),
    BRICK_AND_STONE(8, "Brick & Stone", R.drawable.brick_stone),
    CABINETS_AND_COUNTERTOPS(9, "Cabinets", R.drawable.cabinets),
    CARPENTERS(10, "Carpenters", R.drawable.carpenters),
    CARPET_AND_FABRIC_CLEANING(11, "Carpet & Upholstery Cleaning", R.drawable.carpet_upholstery_cleaning),
    CEILINGS(12, "Ceilings", R.drawable.ceilings),
    CENTRAL_VACUUM(13, "Central Vacuum", R.drawable.central_vacuum),
    CLEANING_SERVICES(14, "Cleaning & Maid Services", R.drawable.cleaning_maid_service),
    CONCRETE_AND_MASONRY(15, "Concrete", R.drawable.concrete),
    COUNTERTOPS(16, "Countertops", R.drawable.countertops),
    DECKS(17, "Decks", R.drawable.decks),
    DEMOLITION_SERVICES(18, "Demolition Service", R.drawable.demolition_service),
    DESGINERS_AND_DECORATORS(19, "Designers & Decorators", R.drawable.designers_decorators),
    DEVELOPER(20, "Developer", R.drawable.developer),
    DISABILITY_SERVICES(21, "Disability Services", R.drawable.disability_services),
    DISASTER_RECOVERY_SERVICES(22, "Disaster Recovery Services", R.drawable.disaster_recovery_services),
    DOORS(23, "Doors", R.drawable.doors),
    DRYWALL_AND_PLASTER(24, "Drywall & Plaster", R.drawable.drywall_plaster),
    ELECTRICAL(25, "Electrical", R.drawable.electrical),
    EXCAVATION(26, "Excavation", R.drawable.excavation),
    /**
     * Several constants share a drawable: FANS reuses HVAC's, HOME_INSPECTION reuses APPRAISER's,
     * and NEW_HOME_BUILDERS reuses the additions one. A drawable alone therefore does not identify
     * a category.
     */
    FANS(27, "Fans", R.drawable.air_conditioning_fans),
    FENCES(28, "Fences", R.drawable.fences),
    FIREPLACES(29, "Fireplace & Wood Stoves", R.drawable.fireplace_wood_stoves),
    FLOORING(30, "Flooring & Carpet", R.drawable.flooring_carpet),
    FOUNDATION(31, "Foundations", R.drawable.foundations),
    FOUNTAINS_AND_PONDS(32, "Fountains & Ponds", R.drawable.fountains_ponds),
    FURNITURE_REPAIR(33, "Furniture Repair & Refinish", R.drawable.furniture_repair_refinish),
    GARAGE(34, "Garage & Garage Doors", R.drawable.garage_garage_doors),
    GLASS_AND_MIRRORS(35, "Glass & Mirrors", R.drawable.glass_mirrors),
    GUTTERS(36, "Gutters", R.drawable.gutters),
    HANDYMAN(37, "Handyman Services", R.drawable.handyman_service),
    HEATING(38, "Heating & Furnace Systems", R.drawable.heating_furnace_systems),
    HOME_INSPECTION(39, "Home Inspection", R.drawable.appraiser_home_inspection),
    HOME_MAINTENANCE(40, "Home Maintenance", R.drawable.home_maintenance),
    HOME_SECURITY(41, "Home Security Services", R.drawable.home_security_services),
    HOT_TUBS(42, "Hot Tubs, Spas & Saunas", R.drawable.hot_tubs_spas_saunas),
    INSULATION(43, "Insulation", R.drawable.insulation),
    LANSCAPING(44, "Landscaping Design", R.drawable.landscaping),
    LAWN_AND_GARDEN(45, "Lawn & Garden Care", R.drawable.lawn_garden_care),
    LOCKSMITH(46, "Locksmith", R.drawable.locksmith),
    METAL_FABRICATION(47, "Metal Fabrication", R.drawable.metal_fabrication),
    MOVING(48, "Moving", R.drawable.moving),
    NEW_HOME_BUILDERS(49, "New Home Builders", R.drawable.additions_remodeling_new_home_builder),
    ORGANIZERS(50, "Organizers", R.drawable.organizers),
    PLAYGROUNDS(51, "Outdoor Playgrounds", R.drawable.outdoor_playgrounds),
    PAINTING(52, "Painting", R.drawable.painting),
    PAVING(53, "Paving", R.drawable.paving),
    PEST_CONTROL(54, "Pest Control", R.drawable.pest_control),
    PLUMBING(55, "Plumbing", R.drawable.plumbing),
    /**
     * 0 is not a valid Android resource id, so entries like this one have no icon. Code that loads
     * iconDrawableId has to handle 0 itself.
     */
    RENTAL_SERVICES(56, "Rental Services", 0),
    ROOFING(57, "Roofing", R.drawable.roofing),
    SANDBLASTING(58, "Sandblasting Service", R.drawable.sandblasting),
    SEPTIC_AND_WELLS(59, "Septic Tanks & Wells", R.drawable.septic_tanks_wells),
    SHEDS_AND_ENCLOSURES(60, "Sheds & Enclosures", R.drawable.sheds_enclosures),
    SIDING(61, "Siding", R.drawable.siding),
    SKYLIGHTS(62, "Skylights", R.drawable.skylights),
    SNOW_REMOVAL(63, "Snow Removal Service", R.drawable.snow_removal_service),
    STAINED_GLASS(64, "Stained Glass", R.drawable.stained_glass),
    SWIMMING_POOOLS(65, "Swimming Pools", R.drawable.swimming_pools),
    TENNIS_COURTS(66, "Tennis or Hard Court", R.drawable.tennis_game_court),
    TESTING_AND_ABATEMENT(67, "Testing & Abatement Services", R.drawable.mold_asbestos_services),
    TILE(68, "Tile", R.drawable.tile),
    TREE_SERVICE(69, "Tree Service", R.drawable.tree_service),
    WALL_COVERINGS(70, "Wall Coverings", R.drawable.wall_coverings),
    WASTE_REMOVAL(71, "Waste Material Removal", R.drawable.waste_material_removal),
    WATER_TREATMENT(72, "Water Treatment System", R.drawable.water_treatment_system),
    WATER_PROOFING(73, "Waterproofing", R.drawable.waterproofing),
    WINDOW_COVERINGS(74, "Window Coverings", R.drawable.window_coverings),
    WINDOWS(75, "Windows", R.drawable.windows),
    OTHER(76, "Other", 0),

    /**
     * Ids jump here: 77 and 79 have no constant, so get(77) and get(79) return null.
     */
    PHOTOGRAPHY(78, "Photography", 0),
    CATERING(80, "Catering", 0),
    IN_HOME_CARE(81, "Senior In-Home Care", R.drawable.senior_home_care),
    EVENT_PLANNING(82, "Event Planning", 0),
    VIDEOGRAPHY(83, "Videography", 0),

    /**
     * Ids 84 through 98 have no constant. SENIOR_HOUSING shares IN_HOME_CARE's drawable.
     */
    SENIOR_HOUSING(99, "Senior Housing", R.drawable.senior_home_care),
    ENTERTAINMENT(100, "Entertainment", 0),
    VENUES(101, "Event Venues", 0),
    PET_CARE(102, "Pet Care", 0),
    LESSONS(103, "Lessons", 0),
    AUTO_SERVICE(104, "Auto Service", 0),
    SOLAR(105, "Solar", R.drawable.solar),
    HOUSEHOLD_HELP(106, "Household Help", 0),
    PET_SERVICES(107, "Pet Services", 0)
    ;

    /**
     * Lookup table keyed by the boxed pwc id. It stays empty until the first get call fills it.
     */
    private static Map<Long, PwcInfo> map = new HashMap<>();

    /**
     * Key used by get. Every constant has a distinct value, so no map entry overwrites another.
     */
    public long pwcId;
    public String description;
    /**
     * A drawable resource id from R, or 0 for the entries listed without one.
     */
    public int iconDrawableId;

    PwcInfo(long pwcId, String description, int iconDrawableId) {
        this.pwcId = pwcId;
        this.description = description;
        this.iconDrawableId = iconDrawableId;
    }

    /**
     * Example: get(55) fills the map if needed and returns PLUMBING, while get(77) returns null
     * because no constant has that id.
     */
    public static PwcInfo get(long id) {
        // Emptiness stands for "not yet filled": once filled, the map holds every constant, and
        // only initializeMap writes to it.
        if (map.isEmpty()) {
            initializeMap();
        }
        // The long id is boxed to Long to match the map's key type. A missing key gives null
        // rather than an exception.
        return map.get(id);
    }

    private static void initializeMap() {
        // values() returns constants in declaration order. Because the ids are distinct, the order
        // has no effect on the result.
        for (PwcInfo pwc : PwcInfo.values()) {
            map.put(pwc.pwcId, pwc);
        }
    }
}
