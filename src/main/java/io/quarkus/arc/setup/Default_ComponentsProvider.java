/*
 * Builds the one Components object the container starts from. getComponents fills a map of bean
 * objects through addBeans1, then fills a list of removed-bean descriptors through
 * addRemovedBeans1 and addRemovedBeans2, and hands over the map's values together with that list.
 * Beans are built in a fixed order because a bean that needs others receives the already-created
 * bean objects as Supplier arguments, fetched back out of the same map. Each removed-bean
 * descriptor records a kind, an optional member string, a set of Java types resolved by name
 * through the thread context class loader, and an optional qualifier set. Any failure while
 * resolving a type name escapes unchanged through rethrow, so getComponents either returns a full
 * Components or throws.
 */
package io.quarkus.arc.setup;

import io.apicurio.common.apps.logging.LoggerProducer_Bean;
import io.apicurio.common.apps.logging.LoggerProducer_ProducerMethod_produceLogger_d9d13b4391b0977c12330ea157cf61d310c499f6_Bean;
import io.apicurio.common.apps.logging.LoggingInterceptor_Bean;
import io.apicurio.common.apps.logging.audit.AuditHttpRequestContext_Bean;
import io.apicurio.common.apps.logging.audit.AuditLogService_Bean;
import io.apicurio.common.apps.logging.audit.AuditedInterceptor_Bean;
import io.apicurio.registry.utils.export.Export_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableBean.Kind;
import io.quarkus.arc.generator.Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.RemovedBeanImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.arc.log.LoggerName_Shared_AnnotationLiteral;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean;
import io.quarkus.security.runtime.SecurityIdentityProxy_Bean;
import io.quarkus.security.runtime.X509IdentityProvider_Bean;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer_Bean;
import io.quarkus.security.runtime.interceptor.SecurityHandler_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.security.spi.runtime.SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;
import org.eclipse.microprofile.rest.client.inject.RestClient_Shared_AnnotationLiteral;

/**
 * Supplies the container with its full set of beans and the list of removed beans. Observers,
 * contexts, transitive interceptor bindings and qualifier nonbinding members are always handed over
 * empty.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

  /**
   * Builds new collections and new bean objects on every call and keeps nothing in fields, so two
   * calls yield two independent sets of beans. The map keys serve only to wire dependencies inside
   * addBeans1 and are not passed on.
   */
  @Override
  public Components getComponents() {
    // Beans
    Map<String, InjectableBean<?>> beans = new HashMap<>();
    // Fills the map completely, with all dependency wiring already done, before anything below
    // reads it.
    addBeans1(beans);
    // These arguments use raw collection types, so no element type is checked at compile time
    // here.
    Collection observers = new ArrayList<>();
    List contexts = new ArrayList<>();
    Map transitiveInterceptorBindings = new HashMap<>();
    // HashMap.values() is a view backed by the map, not a copy. Its iteration order follows the
    // HashMap and not the put order in addBeans1.
    Collection<InjectableBean<?>> injectionTargets = beans.values();
    // Removed beans
    List removedBeans = new ArrayList<>();
    // Both helpers append to the same list, so entries from addRemovedBeans1 come first. Either
    // helper throws on the first type name it cannot load, and getComponents then has no result.
    addRemovedBeans1(removedBeans);
    addRemovedBeans2(removedBeans);
    Map qualifierNonbindingMembers = new HashMap<>();
    
    return new Components(injectionTargets, observers, contexts, transitiveInterceptorBindings, removedBeans, qualifierNonbindingMembers);
  }

  /**
   * Registers 24 bean objects under identifier keys. A bean that takes constructor arguments gets
   * earlier entries of the same map through beans.get, cast to Supplier, so every dependency must
   * be put before its dependent. Moving a put above the one it reads makes HashMap.get return
   * null, and a null Supplier reaches the constructor. Putting the same key twice replaces the map
   * entry, while beans built earlier keep the old object.
   */
  private void addBeans1(Map<String, InjectableBean<?>> beans) {
    // Takes no arguments. Read back further down by the produceLogger producer-method bean and by
    // LoggingInterceptor_Bean.
    beans.put("02e7000b9d2ad7f7f381686ec41c26204802a562", new LoggerProducer_Bean());
    // Put early so SecurityConstrainer_Bean can fetch it further down.
    beans.put("84cbd2ae13479f83a9da8fc62d01e9160ab03322", new SecurityCheckStorage_84cbd2ae13479f83a9da8fc62d01e9160ab03322_Synthetic_Bean());
    // The producer-method bean receives the bean put two lines up as a Supplier. The other
    // _ProducerMethod_ beans here follow the same pattern.
    beans.put("e0343b65bd955f396f8778a1661eccde5475bf36", new LoggerProducer_ProducerMethod_produceLogger_d9d13b4391b0977c12330ea157cf61d310c499f6_Bean((Supplier) beans.get("02e7000b9d2ad7f7f381686ec41c26204802a562")));
    beans.put("2a09906fd39fd0aef14a19fa63a1535208c22166", new AuditHttpRequestContext_Bean());
    // Starts the longest chain in this method. This bean feeds the ipm producer bean, which feeds
    // SecurityIdentityAssociation_Bean, then SecurityIdentityProxy_Bean, SecurityConstrainer_Bean
    // and SecurityHandler_Bean, so these six puts must keep their relative order.
    beans.put("bf95b11b50e8ebfa6249399d0da133fd4dca1905", new IdentityProviderManagerCreator_Bean());
    // Also passed to AuditLogService_Bean as its third argument, so it must come before that bean.
    beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());
    // AuthenticatedInterceptor_Bean, DenyAllInterceptor_Bean and RolesAllowedInterceptor_Bean each
    // fetch this entry as their first argument.
    beans.put("95c75cc35d8f7066185a00c5635e8717de3eed69", new AuthorizationController_Bean());
    beans.put("37649690a7c829cbe64bf9c20b28df60672899be", new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean((Supplier) beans.get("bf95b11b50e8ebfa6249399d0da133fd4dca1905")));
    // Takes three Suppliers in this order: the AuditHttpRequestContext bean, the produceLogger
    // producer bean and the ActivateRequestContextInterceptor bean. Every argument is cast to raw
    // Supplier, so the compiler cannot tell which key belongs in which position.
    beans.put("d0cd8c754e24aecc211b9d5d1add80b63d1dc8c2", new AuditLogService_Bean((Supplier) beans.get("2a09906fd39fd0aef14a19fa63a1535208c22166"), (Supplier) beans.get("e0343b65bd955f396f8778a1661eccde5475bf36"), (Supplier) beans.get("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def")));
    // Both SecurityIdentityProxy_Bean and the principal producer bean read this entry, so it must
    // stay above both.
    beans.put("aba1c02763d7b5960e5b4bb68a012c84567f5f56", new SecurityIdentityAssociation_Bean((Supplier) beans.get("37649690a7c829cbe64bf9c20b28df60672899be")));
    beans.put("3fe7767cea7608ae785d5ac61e84fcc0f58d1622", new SecurityIdentityProxy_Bean((Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56")));
    // Joins two separate branches: the identity proxy just above and the SecurityCheckStorage
    // synthetic bean put near the top.
    beans.put("20276a2662fe9c7954a4032e0bcede55c7a12722", new SecurityConstrainer_Bean((Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622"), (Supplier) beans.get("84cbd2ae13479f83a9da8fc62d01e9160ab03322")));
    // AuthenticatedInterceptor_Bean, PermitAllInterceptor_Bean, DenyAllInterceptor_Bean and
    // RolesAllowedInterceptor_Bean all read this key, so it must stay above all four.
    beans.put("c0a4a0bcb4fe9fab090277d77752bad39d5502f6", new SecurityHandler_Bean((Supplier) beans.get("20276a2662fe9c7954a4032e0bcede55c7a12722")));
    // Export_Bean and X509IdentityProvider_Bean take no arguments, and nothing in this method
    // reads them back, so their position is free.
    beans.put("5a631e7c00045ea2cb505867ce361186862a6212", new Export_Bean());
    beans.put("9da2729e68d675a9ef5ce0d8a7169968b3905185", new X509IdentityProvider_Bean());
    // Second reader of the association bean. It may sit anywhere after that bean's put.
    beans.put("6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0", new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean((Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56")));
    beans.put("1db071b8dcb8b723de56cb86df6920a2d21e0e9c", new Object_1db071b8dcb8b723de56cb86df6920a2d21e0e9c_Synthetic_Bean());
    // Needs the audit service and the identity proxy, which come from the audit chain and the
    // security chain above.
    beans.put("e0b4136ea1c6f5952e6beb438eb2b895f33c8266", new AuditedInterceptor_Bean((Supplier) beans.get("d0cd8c754e24aecc211b9d5d1add80b63d1dc8c2"), (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622")));
    // Takes no arguments and is not read back by any later put.
    beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new LockInterceptor_Bean());
    beans.put("ed7e602de88faf73d24caad56857c960e3bdedb5", new AuthenticatedInterceptor_Bean((Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69"), (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6")));
    beans.put("38f8d8236185b49c0930cebf3bcba9b17b8726ac", new PermitAllInterceptor_Bean((Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6")));
    // Fetches the first entry, LoggerProducer_Bean, the same object handed to the produceLogger
    // producer bean, so both hold one shared instance.
    beans.put("9741fe28c8c83294986fdaad65ab5e7705a72f30", new LoggingInterceptor_Bean((Supplier) beans.get("02e7000b9d2ad7f7f381686ec41c26204802a562")));
    beans.put("dc1f9d562c46e25f52b400256442636df8fc3d50", new DenyAllInterceptor_Bean((Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69"), (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6")));
    // Nothing reads this last entry. A bean added after it stays correctly wired as long as it
    // only reads keys already put.
    beans.put("a0028189bbfee9a777e7b9f502ef7043a7f66703", new RolesAllowedInterceptor_Bean((Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69"), (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6")));
  }

  // Removed beans
  private void addRemovedBeans1(List removedBeans) {
    // One try block covers all entries. The first Class.forName failure, such as
    // ClassNotFoundException or an error raised while initialising the class, jumps to the catch
    // and skips every later entry. Entries already added stay in the list.
    try {
      // Read once and reused for every lookup in this method. With a null loader, Class.forName
      // falls back to the bootstrap loader, which finds the java.* types but not the framework and
      // application classes named here.
      final ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      {
        // Each brace block is its own scope, so the names types and qualifiers can be reused. A
        // fresh HashSet per entry keeps entries from sharing one mutable set.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.smallrye.config.inject.ConfigProducer", true, tccl));
        // Kind, member string and qualifier set are all null here, so this entry carries only its
        // type set.
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.shutdown.ShutdownConfig", true, tccl));
        // Synthetic entries carry a kind but no member string. The same shape repeats for each of
        // the runtime config types below.
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.apicurio.registry.rest.RulesResource", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        // Unlike the config entries above, this synthetic entry carries a qualifier set holding
        // one RestClient literal, built with a no-argument constructor.
        qualifiers.add(new RestClient_Shared_AnnotationLiteral());
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        // ParameterizedTypeImpl(Comparable, Character) represents Comparable<Character>. A plain
        // Comparable.class would be a different Type value, so the type argument is spelled out.
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Character", true, tccl)));
        types.add(Class.forName("java.lang.Character", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        // The ConfigProperty literal is built from the same two strings in every ConfigProducer
        // entry of both methods.
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        // Producer-method entries also record their member as class#method(). Several of them list
        // the same types, such as Serializable and Number, so the type sets alone do not set them
        // apart.
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceCharacterConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("org.eclipse.microprofile.config.ConfigValue", true, tccl));
        types.add(Class.forName("io.smallrye.config.ConfigValue", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceConfigValue()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.CommandLineRuntimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        // HashSet ignores insertion order, so whether String or Serializable is listed first has
        // no effect.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("java.lang.String", true, tccl));
        types.add(Class.forName("java.lang.CharSequence", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.String", true, tccl)));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceStringConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.ThreadPoolConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.apicurio.registry.rest.IdsResource", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new RestClient_Shared_AnnotationLiteral());
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.security.runtime.SecurityBuildTimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        // OptionalInt is not generic, so this single type is a plain class and needs no
        // ParameterizedTypeImpl.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.util.OptionalInt", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalIntConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.util.OptionalDouble", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalDoubleConfigProperty()", types, qualifiers));
      }
      {
        // Double contributes four types: Number, Serializable, Double itself and
        // Comparable<Double>. The Float, Long, Byte, Short and Integer entries follow the same
        // four-type pattern with their own class.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("java.lang.Double", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Double", true, tccl)));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceDoubleConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Float", true, tccl)));
        types.add(Class.forName("java.lang.Float", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceFloatConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Long", true, tccl)));
        types.add(Class.forName("java.lang.Long", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#getLongValue()", types, qualifiers));
      }
      {
        // getConfig() is the only ConfigProducer entry in either method without a qualifier set.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("org.eclipse.microprofile.config.Config", true, tccl));
        types.add(Class.forName("io.smallrye.config.SmallRyeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#getConfig()", types, null));
      }
      {
        // One null-kind entry holds three types: the two javax.ws.rs filter interfaces and
        // HttpRequestsAuditFilter. The javax.ws.rs classes must be visible to tccl, or
        // Class.forName fails here.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("javax.ws.rs.container.ContainerRequestFilter", true, tccl));
        types.add(Class.forName("io.apicurio.common.apps.logging.audit.HttpRequestsAuditFilter", true, tccl));
        types.add(Class.forName("javax.ws.rs.container.ContainerResponseFilter", true, tccl));
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));
      }
      {
        // Character and Boolean follow a three-type pattern with no Number, while this Byte entry
        // uses the four-type one.
        Set<Type> types = new HashSet<>();
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Byte", true, tccl)));
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("java.lang.Byte", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceByteConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("java.lang.Short", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Short", true, tccl)));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceShortConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.BannerRuntimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.TopLevelRootConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.console.ConsoleRuntimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.configuration.ConfigurationRuntimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        // LaunchModeProducer appears here as a null-kind entry. Its mode() producer method has a
        // separate entry in addRemovedBeans2, so each member is recorded on its own.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, tccl));
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.util.OptionalLong", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalLongConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.logging.LogBuildTimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        // TypeVariableImpl("T", Object) builds a type variable named T bounded by Object, so the
        // three types read Iterable<T>, Collection<T> and Set<T>. The List entry below differs
        // only in its last type.
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Iterable", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.Collection", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.Set", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesSetConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Iterable", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.Collection", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.List", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesListConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.TlsConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        // Last entry of this method. addRemovedBeans2 continues the same list.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.logging.LogConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
    } catch (Throwable t) {
      // The type parameter of rethrow is inferred as an unchecked exception type here, so any
      // Throwable, checked or not, passes on without a throws clause. The throw keyword tells the
      // compiler this branch never completes normally.
      throw rethrow(t);
    }
  }

  /**
   * Adds 16 more entries in the same block pattern. It reads none of the earlier entries, so
   * calling it after addRemovedBeans1 matters only for list order.
   */
  private void addRemovedBeans2(List removedBeans) {
    try {
      // Fetched again rather than shared with addRemovedBeans1. Both read the context loader of
      // the same calling thread, so they resolve names alike unless that loader changes between
      // the two calls.
      final ClassLoader tccl = Thread.currentThread().getContextClassLoader();
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.LocalesBuildTimeConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.apicurio.registry.rest.SearchResource", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new RestClient_Shared_AnnotationLiteral());
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("java.lang.Boolean", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Boolean", true, tccl)));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceBooleanConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        // This LoggerProducer class lives in a different package from the LoggerProducer whose
        // bean addBeans1 registers. Its two producer methods get their own entries further down.
        types.add(Class.forName("io.quarkus.arc.runtime.LoggerProducer", true, tccl));
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.LiveReloadConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.apicurio.registry.rest.ArtifactsResource", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new RestClient_Shared_AnnotationLiteral());
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        // The single type Supplier<T> is generic, so it is written with ParameterizedTypeImpl and
        // a TypeVariableImpl bounded by Object rather than as Supplier.class.
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.function.Supplier", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceSupplierConfigValue()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.ApplicationConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("org.jboss.logging.BasicLogger", true, tccl));
        types.add(Class.forName("org.jboss.logging.Logger", true, tccl));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        // A LoggerName literal built from one string. No other entry in either method uses it.
        qualifiers.add(new LoggerName_Shared_AnnotationLiteral(""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LoggerProducer#getLoggerWithCustomName()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.ConfigConfig", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.SYNTHETIC, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.Optional", true, tccl), new TypeVariableImpl<>("T", Class.forName("java.lang.Object", true, tccl))));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#produceOptionalConfigValue()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("io.quarkus.runtime.LaunchMode", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        // java.lang.Enum<E> implements Comparable<E>, so an enum type contributes both
        // Enum<LaunchMode> and Comparable<LaunchMode>, each parameterised by the enum itself.
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Enum", true, tccl), Class.forName("io.quarkus.runtime.LaunchMode", true, tccl)));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("io.quarkus.runtime.LaunchMode", true, tccl)));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LaunchModeProducer#mode()", types, null));
      }
      {
        // Lists the same three types as getLoggerWithCustomName() above but has no qualifier set.
        // The member strings keep the two entries apart.
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(Class.forName("org.jboss.logging.BasicLogger", true, tccl));
        types.add(Class.forName("org.jboss.logging.Logger", true, tccl));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.quarkus.arc.runtime.LoggerProducer#getSimpleLogger()", types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("javax.enterprise.context.control.RequestContextController", true, tccl));
        types.add(Class.forName("io.quarkus.arc.impl.InjectableRequestContextController", true, tccl));
        removedBeans.add(new RemovedBeanImpl(null, null, types, null));
      }
      {
        Set<Type> types = new HashSet<>();
        // Map<K, V> needs two type variables, K and V, each bounded by Object. They are passed to
        // ParameterizedTypeImpl in declaration order.
        types.add(new ParameterizedTypeImpl(Class.forName("java.util.Map", true, tccl), new TypeVariableImpl<>("K", Class.forName("java.lang.Object", true, tccl)), new TypeVariableImpl<>("V", Class.forName("java.lang.Object", true, tccl))));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#producesMapConfigProperty()", types, qualifiers));
      }
      {
        Set<Type> types = new HashSet<>();
        types.add(Class.forName("java.lang.Integer", true, tccl));
        types.add(Class.forName("java.lang.Number", true, tccl));
        types.add(Class.forName("java.io.Serializable", true, tccl));
        types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, tccl), Class.forName("java.lang.Integer", true, tccl)));
        Set<java.lang.annotation.Annotation> qualifiers = new HashSet<>();
        qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
        removedBeans.add(new RemovedBeanImpl(Kind.PRODUCER_METHOD, "io.smallrye.config.inject.ConfigProducer#getIntegerValue()", types, qualifiers));
      }
    } catch (Throwable t) {
      // Same path as in addRemovedBeans1. A failing name here leaves the earlier 30 entries, plus
      // any added so far in this method, in the list, but getComponents does not return.
      throw rethrow(t);
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is erased at runtime, so it raises no ClassCastException and throws t as the
    // exact object caught. The declared RuntimeException return value is never produced. It only
    // lets callers write throw rethrow(t).
    throw (T) t;
  }

}
