/*
 * Builds the ObjectBox schema for the seven stored entities and a store builder that knows each of
 * them. getModel() declares entities, properties, to-one relations and indexes with their ids and
 * uids. builder() pairs that model with each entity's EntityInfo singleton. The ids declared here
 * must equal the ones those EntityInfo classes carry, such as 2 for DoctorProfile, 5 for File and
 * 7 for Medication.
 */
package com.telrivel.common.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with the ObjectBox store: builder() sets up a box for every entity,
 * then androidContext(Object) and build() open the store.
 */
public class MyObjectBox {

    /**
     * Each entity declared in getModel() is also registered here through its EntityInfo singleton,
     * which supplies the cursor factory and id getter used for puts.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(UserProfile_.__INSTANCE);
        builder.entity(DoctorProfile_.__INSTANCE);
        builder.entity(Tag_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(File_.__INSTANCE);
        builder.entity(PendingDoctorProfile_.__INSTANCE);
        builder.entity(Medication_.__INSTANCE);
        return builder;
    }

    /**
     * Entities, properties and indexes each carry a small id plus a long uid, and that pair
     * identifies them in the schema the store keeps.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 7 and its uid belong to Medication, the highest entity id in use.
        modelBuilder.lastEntityId(7, 6587346610646786562L);
        // Index 6 is the one on UserProfile.doctorProfileId, the highest of the six indexes
        // declared below.
        modelBuilder.lastIndexId(6, 775240454595690940L);
        // 0 because there are no standalone relations; every relation below is a to-one property.
        modelBuilder.lastRelationId(0, 0L);

        // Each helper adds one entity to the same ModelBuilder, and the entity ids 1 to 7 they use
        // must stay unique.
        buildEntityUserProfile(modelBuilder);
        buildEntityDoctorProfile(modelBuilder);
        buildEntityTag(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityFile(modelBuilder);
        buildEntityPendingDoctorProfile(modelBuilder);
        buildEntityMedication(modelBuilder);

        // build() turns the declarations into the byte form that BoxStoreBuilder takes.
        return modelBuilder.build();
    }

    /**
     * UserProfile has scalar fields plus five to-one relations: two to File, one to User, one to
     * PendingDoctorProfile and one to DoctorProfile.
     */
    private static void buildEntityUserProfile(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserProfile");
        // 38 is the highest property id in use, which is isReported's; some ids below it belong to
        // no property.
        entityBuilder.id(1, 3443366081077667112L).lastPropertyId(38, 2505078369724740320L);
        // Objects are built with the no-argument constructor and then filled field by field, so
        // each entity class needs one.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // ID marks the primary key, and ID_SELF_ASSIGNABLE lets a put keep an id the app has set
        // instead of the store assigning one.
        entityBuilder.property("id", PropertyType.Long).id(25, 2315626924276583657L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("locale", PropertyType.String).id(2, 2114945387390915917L);
        entityBuilder.property("firstName", PropertyType.String).id(3, 6287995056720623690L);
        entityBuilder.property("lastName", PropertyType.String).id(4, 8107350964820413835L);
        entityBuilder.property("gender", PropertyType.String).id(6, 492783176223005060L);
        // NON_PRIMITIVE_TYPE marks a nullable boxed field, so a missing value reads back as null
        // rather than 0.
        entityBuilder.property("doctorId", PropertyType.Long).id(7, 7624777392093141393L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("dateOfBirth", PropertyType.String).id(8, 5809081104284926522L);
        entityBuilder.property("avatarPath", PropertyType.String).id(9, 5609934290787584699L);
        entityBuilder.property("avatarBaseUrl", PropertyType.String).id(10, 8511971417491023096L);
        entityBuilder.property("defaultName", PropertyType.String).id(11, 3019824132552513588L);
        entityBuilder.property("defaultImagePath", PropertyType.String).id(12, 4534582064814275200L);
        entityBuilder.property("defaultImageUrl", PropertyType.String).id(13, 7790391280573533383L);
        entityBuilder.property("achievementsScore", PropertyType.Int).id(14, 290998352836685924L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        // NOT_NULL marks a primitive field that always holds a value.
        entityBuilder.property("likes", PropertyType.Int).id(33, 13681555759624266L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("replies", PropertyType.Int).id(34, 8810656575851156096L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("nextAppointment", PropertyType.String).id(17, 2390629328432837837L);
        entityBuilder.property("fcmToken", PropertyType.String).id(18, 6292599026568189670L);
        entityBuilder.property("notificationTime", PropertyType.String).id(20, 6959687639900979635L);
        entityBuilder.property("conditionId", PropertyType.Long).id(21, 8259909173173269158L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pushType", PropertyType.String).id(24, 5425736604124214268L);
        entityBuilder.property("email", PropertyType.String).id(37, 8866485790003158569L);
        entityBuilder.property("plateletGoal", PropertyType.Long).id(35, 8039186369973632639L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("allowEmails", PropertyType.Int).id(36, 2919572439690126588L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("isReported", PropertyType.Bool).id(38, 2505078369724740320L)
                .flags(PropertyFlags.NOT_NULL);
        // A to-one relation stored as the target's id: VIRTUAL means the id column has no field of
        // its own in the class, INDEXED speeds up lookups by target, and INDEX_PARTIAL_SKIP_ZERO
        // leaves out objects whose target id is 0, meaning none is set.
        entityBuilder.property("pictureId", "File", "picture", PropertyType.Relation).id(28, 1227249488937287181L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(2, 2920376379305325433L);
        entityBuilder.property("defaultAvatarId", "File", "defaultAvatar", PropertyType.Relation).id(29, 1930141259846942245L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(3, 6786748824872303430L);
        entityBuilder.property("userId", "User", "user", PropertyType.Relation).id(30, 4491101569543568358L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(4, 8013284012560441328L);
        entityBuilder.property("pendingDoctorId", "PendingDoctorProfile", "pendingDoctor", PropertyType.Relation).id(31, 2990555955127904000L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(5, 7489494203382343639L);
        // Index 6, the lastIndexId set in getModel().
        entityBuilder.property("doctorProfileId", "DoctorProfile", "doctorProfile", PropertyType.Relation).id(32, 8507990406032064700L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(6, 775240454595690940L);
        // entityDone closes this entity's declaration before the next one starts, and every
        // buildEntity method ends with it.
        entityBuilder.entityDone();
    }

    /**
     * DoctorProfile and PendingDoctorProfile hold nothing but an id, and UserProfile points at
     * them by relation.
     */
    private static void buildEntityDoctorProfile(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("DoctorProfile");
        entityBuilder.id(2, 4288833733104931110L).lastPropertyId(1, 2260559195275846726L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 2260559195275846726L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.entityDone();
    }

    /**
     * Tag stores only its id and a to-one link to a UserProfile, which uses index 1.
     */
    private static void buildEntityTag(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Tag");
        entityBuilder.id(3, 1951879300697780307L).lastPropertyId(2, 1962187655682163436L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 4709335011399150525L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("userProfileId", "UserProfile", "userProfile", PropertyType.Relation).id(2, 1962187655682163436L)
                .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(1, 6204483909212740388L);
        entityBuilder.entityDone();
    }

    /**
     * User has an id plus three optional strings.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("User");
        // lastPropertyId 4 is oauthClientId, the last of User's four properties.
        entityBuilder.id(4, 4824878875837078461L).lastPropertyId(4, 2431635873071514527L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 4470411050838323076L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("email", PropertyType.String).id(2, 3829908707792890891L);
        entityBuilder.property("oauthClient", PropertyType.String).id(3, 4954090400229834676L);
        entityBuilder.property("oauthClientId", PropertyType.String).id(4, 2431635873071514527L);
        entityBuilder.entityDone();
    }

    /**
     * Property ids 1 to 3 here are the ones that File_ passes to its Property constructors.
     */
    private static void buildEntityFile(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("File");
        entityBuilder.id(5, 6912507906910464031L).lastPropertyId(3, 1193033932268490457L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 6837645329268133372L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("baseUrl", PropertyType.String).id(2, 6850108352364509022L);
        entityBuilder.property("path", PropertyType.String).id(3, 1193033932268490457L);
        entityBuilder.entityDone();
    }

    /**
     * Same shape as DoctorProfile: an assignable id and nothing more.
     */
    private static void buildEntityPendingDoctorProfile(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("PendingDoctorProfile");
        entityBuilder.id(6, 630030856897809300L).lastPropertyId(1, 5689891587837880055L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 5689891587837880055L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.entityDone();
    }

    /**
     * The nullable medicationId, count and preventive are flagged non-primitive, while the Kotlin
     * Boolean mine is NOT_NULL, matching the boxed and primitive types in Medication_.
     */
    private static void buildEntityMedication(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Medication");
        // lastPropertyId 6 is preventive's, and Medication's property ids run from 1 to 6 with no
        // gaps.
        entityBuilder.id(7, 6587346610646786562L).lastPropertyId(6, 2478664128160526166L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 7637074774473351944L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("name", PropertyType.String).id(2, 8726550625185346350L);
        entityBuilder.property("medicationId", PropertyType.Long).id(3, 7761691549270704536L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("count", PropertyType.Int).id(4, 6381454093888677423L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.property("mine", PropertyType.Bool).id(5, 6336873457585018988L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("preventive", PropertyType.Int).id(6, 2478664128160526166L)
                .flags(PropertyFlags.NON_PRIMITIVE_TYPE);
        entityBuilder.entityDone();
    }
}
