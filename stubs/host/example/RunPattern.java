/*
 * Example of the host's part (the host program that loads the engine, which no registry serves):
 * reads an NDL pattern file and the library files after it, joins the engine to the host stand-ins
 * (LocalCommandManager, GroovyScripts, RhinoScript, LocalFileSystem on the working directory) and
 * to a discovery result for this machine, runs the identification section's steps in order until
 * one fails or terminates (a library reference runs the library's steps in its place), builds the
 * CIs with LanguagePattern and prints the horizontal discovery payload.
 *
 * Usage: RunPattern [pattern.ndl [library.ndl ...]]   (default: stubs/host/example/file_systems.ndl)
 */
package host.example;

import com.draritra.sw.context.ExecutionContextImpl;
import com.draritra.sw.discovery.HorizontalDiscoveryResult;
import com.draritra.sw.discovery.HorizontalDiscoveryResultTransformer;
import com.draritra.sw.dto.ComputerSystemDTO;
import com.draritra.sw.dto.DiscoveryResultDTO;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.UnknownException;
import com.draritra.sw.kb.CIType;
import com.draritra.sw.kb.PatternLibraryAttribute;
import com.draritra.sw.kb.PatternLibraryImpl;
import com.draritra.sw.kb.lang.closure.LibraryReferenceClosure;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.lang.closure.OperationStatusType;
import com.draritra.sw.kb.pattern.Identification;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.kb.pattern.Step;
import com.draritra.sw.model.SaPatternModel;

import host.GroovyScripts;
import host.LocalFileSystem;
import host.LocalCommandManager;
import host.RhinoScript;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class RunPattern {

    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/host/example/file_systems.ndl");
        String[] libraries = new String[Math.max(0, args.length - 1)];
        for (int i = 0; i < libraries.length; i++) {
            libraries[i] = Files.readString(Paths.get(args[i + 1]));
        }
        System.out.println(run(Files.readString(file), libraries));
    }

    /** The CI types the example's host knows, as a host has them from its server. */
    static CIType fileSystemType() {
        CIType fileSystem = new CIType("cmdb_ci_file_system");
        for (String name : List.of("name", "mount_point", "size_bytes", "free_space_bytes")) {
            fileSystem.addAttribute(new PatternLibraryAttribute(name));
        }
        return fileSystem;
    }

    /** Runs the pattern's first identification section, with the libraries given, and gives the payload as JSON. */
    public static String run(String ndl, String... libraries) throws IOException {
        LanguagePattern pattern = new LanguagePattern();
        pattern.setContent(ndl);
        pattern.deserialize();

        PatternLibraryImpl library = new PatternLibraryImpl();
        library.setCITypes(List.of(fileSystemType()));
        library.addPattern(pattern);
        for (String libraryNdl : libraries) {
            ReferenceElement lib = new ReferenceElement();
            lib.setContent(libraryNdl);
            lib.deserialize();
            library.addLib(lib);
        }

        ExecutionContextImpl ctx = new ExecutionContextImpl();
        ctx.setKb(library);
        ctx.setDiscoveryCommandDomainManager(new LocalCommandManager(Files.createTempDirectory("host-put")));
        ctx.getWork().setGroovyProvider(new GroovyScripts());
        ctx.setMidScript(new RhinoScript());
        ctx.setFileSystem(new LocalFileSystem(Paths.get("").toAbsolutePath()));
        ctx.getWork().setDiscoveryType("horizontal");
        ctx.getWork().getTempAttributes().put("patternName", pattern.getName());
        ctx.setDiscoveryResult(new DiscoveryResultDTO());
        ctx.setSystem(new ComputerSystemDTO());

        Identification identification = pattern.getIdentifications().get(0);
        OperationStatus status = runSteps(ctx, identification.getSteps());

        HorizontalDiscoveryResultTransformer transformer = new HorizontalDiscoveryResultTransformer(
                SaPatternModel.CpatternTypeEnum.Application, pattern.getProducedCITypeIdentifier(), null, library);
        LanguagePattern.createMultipleCI(ctx, library, transformer);
        HorizontalDiscoveryResult result = new HorizontalDiscoveryResult();
        result.getWrapper().setResults(transformer.transform());
        result.setStatus(status);
        return result.toJson();
    }

    /** Runs the steps in order until one fails or terminates; a library reference runs the library's steps. */
    static OperationStatus runSteps(ExecutionContextImpl ctx, List<Step> steps) {
        OperationStatus status = OperationStatus.success();
        for (Step step : steps) {
            ctx.setCurrentStep(step.getName());
            try {
                if (step.getFunctor() instanceof LibraryReferenceClosure) {
                    status = runSteps(ctx, ((LibraryReferenceClosure) step.getFunctor()).getSteps(ctx));
                } else {
                    status = step.getFunctor().function(ctx);
                }
            } catch (CategorizedException e) {
                status = new OperationStatus(OperationStatusType.FAILURE, e);
            } catch (RuntimeException e) {
                status = new OperationStatus(OperationStatusType.FAILURE, new UnknownException(e));
            }
            if (status.getStepName() == null) {
                status.setStepName(step.getName());
            }
            if (status.failed() || status.terminated() || status.isGracefulTerminated()) {
                break;
            }
        }
        return status;
    }
}
